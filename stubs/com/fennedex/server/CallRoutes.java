// Part of the API server replacement: call billing (the caller's balance and the price per minute, and
// the finished calls that the call cloud reports, which spend the caller's balance).
package com.fennedex.server;

import java.util.Map;

final class CallRoutes {
    /** Price per minute of an audio and a video call. */
    static final int AUDIO_PRICE = 30, VIDEO_PRICE = 60;

    static void register(ApiServer server) {
        State s = server.state;
        // type 0 audio, 1 video.
        server.register("/im/call/balance", r -> {
            State.User me = r.user();
            s.user(r.required("uid"));
            int price = price(r.intParam("type", -1));
            return Map.of("balance", me.balance, "price", price, "maxMinutes", (double) me.balance / price);
        });
        // From the call cloud, not a user: callType 1 audio, 2 video; each started minute costs the caller.
        server.register("/im/call/record", r -> {
            State.User caller = byAccid(s, r.required("callerAccId"));
            byAccid(s, r.required("calledAccId"));
            int cost = (r.intParam("duration", 0) + 59) / 60 * price(r.intParam("callType", 0) - 1);
            caller.balance -= Math.min(cost, caller.balance);
            return Map.of("balance", caller.balance);
        });
    }

    /** type 0 audio, 1 video. */
    private static int price(int type) {
        if (type != 0 && type != 1) {
            throw new ApiError(400, "type is not a call type");
        }
        return type == 1 ? VIDEO_PRICE : AUDIO_PRICE;
    }

    private static State.User byAccid(State s, String accid) {
        return s.users.values().stream().filter(u -> accid.equals(u.accid)).findFirst()
                .orElseThrow(() -> new ApiError(404, "用户不存在"));
    }
}
