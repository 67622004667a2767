// Part of the API server replacement: sign-in and registration (SMS code, password, one-tap, WeChat)
// and the registration defaults. A number, openId or one-tap number seen for the first time registers.
package com.fennedex.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

final class LoginRoutes {
    private static final long CODE_TTL_MS = 5 * 60 * 1000, RESEND_MS = 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    private record Code(String code, long sentAt) {
    }

    static void register(ApiServer server) {
        State s = server.state;
        Map<String, Code> codes = new HashMap<>();
        Set<String> usedOneLoginTokens = new HashSet<>();
        s.files.put("default/avatar_male.png", png(new Color(0x9CC4FF)));
        s.files.put("default/avatar_female.png", png(new Color(0xFFB3C9)));

        server.register("/ucenter/sendCode", r -> {
            String mobile = mobile(r);
            int length = r.intParam("codeLength", 6);
            if (length < 4 || length > 8) {
                throw new ApiError(400, "验证码长度不支持");
            }
            Code last = codes.get(mobile);
            if (last != null && System.currentTimeMillis() - last.sentAt < RESEND_MS) {
                throw new ApiError(429, "验证码发送太频繁，请稍后再试");
            }
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < length; i++) {
                code.append(RANDOM.nextInt(10));
            }
            codes.put(mobile, new Code(code.toString(), System.currentTimeMillis()));
            s.sentCodes.put(mobile, code.toString());
            return null;
        });
        server.register("/ucenter/mobileLoginRegister", r -> {
            String mobile = mobile(r);
            checkCode(codes, mobile, r.required("verifyCode"));
            return signIn(s, u -> mobile.equals(u.mobile), u -> u.mobile = mobile);
        });
        server.register("/ucenter/mobileLogin", r -> {
            String mobile = mobile(r);
            String password = r.required("password");
            State.User user = s.users.values().stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElse(null);
            if (user == null || !password.equals(user.password)) {
                throw new ApiError(400, "手机号或密码错误");
            }
            return signIn(s, u -> u == user, null);
        });
        server.register("/ucenter/mobileRegister", r -> {
            String mobile = mobile(r);
            String password = r.required("password");
            if (password.length() < 6) {
                throw new ApiError(400, "密码至少6位");
            }
            checkCode(codes, mobile, r.required("verifyCode"));
            if (s.users.values().stream().anyMatch(u -> mobile.equals(u.mobile))) {
                throw new ApiError(400, "该手机号已注册");
            }
            return signIn(s, u -> false, u -> {
                u.mobile = mobile;
                u.password = password;
            });
        });
        server.register("/ucenter/oneLogin", r -> {
            String token = r.required("token");
            String[] parts;
            try {
                parts = new String(Base64.getDecoder().decode(token), StandardCharsets.UTF_8).split(":");
            } catch (IllegalArgumentException e) {
                parts = new String[0];
            }
            if (parts.length != 2 || !parts[0].matches("1\\d{10}") || !usedOneLoginTokens.add(token)) {
                throw new ApiError(400, "一键登录校验失败，请使用其他方式登录");
            }
            String mobile = parts[0];
            return signIn(s, u -> mobile.equals(u.mobile), u -> u.mobile = mobile);
        });
        server.register("/ucenter/wxLogin", r -> {
            String openId = r.required("openId");
            if (!("wxat_" + openId).equals(r.param("accessToken"))) {
                throw new ApiError(401, "微信授权已失效，请重新授权");
            }
            return signIn(s, u -> openId.equals(u.wxOpenId), u -> u.wxOpenId = openId);
        });
        server.register("/ucenter/getRegConfig", r -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("avatarMale", server.endpoint() + "/media/file/default/avatar_male.png");
            config.put("avatarFemale", server.endpoint() + "/media/file/default/avatar_female.png");
            config.put("nicknames", List.of("晚风", "小鹿乱撞", "星河", "橘子汽水", "山间清风", "云朵"));
            config.put("femaleAvatarRequired", false);
            return config;
        });
    }

    private static String mobile(ApiRequest r) {
        String mobile = r.required("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(400, "手机号码格式错误");
        }
        return mobile;
    }

    /** A code is good once, for CODE_TTL_MS after it was sent. */
    private static void checkCode(Map<String, Code> codes, String mobile, String code) {
        Code sent = codes.get(mobile);
        if (sent == null || System.currentTimeMillis() - sent.sentAt > CODE_TTL_MS || !sent.code.equals(code)) {
            throw new ApiError(400, "验证码错误或已过期");
        }
        codes.remove(mobile);
    }

    /** Signs in the user that matches, or registers a new one set up by init; answers the account. */
    private static Map<String, Object> signIn(State s, Predicate<State.User> match, Consumer<State.User> init) {
        State.User user = s.users.values().stream().filter(match).findFirst().orElse(null);
        if (user == null) {
            user = s.newUser();
            init.accept(user);
        }
        s.signIn(user);
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("uid", user.uid);
        account.put("token", user.token);
        account.put("accid", user.accid);
        account.put("accidToken", user.accidToken);
        account.put("cancelDurationEndTime", user.cancelDurationEndTime);
        return account;
    }

    private static ApiServer.Raw png(Color color) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) {
            image.setRGB(i % 64, i / 64, color.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new ApiServer.Raw(out.toByteArray(), "image/png");
    }
}
