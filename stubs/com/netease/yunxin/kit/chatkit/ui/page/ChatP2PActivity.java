// Stand-in for the Yunxin chat kit's P2P chat page: the session's messages, new ones as they arrive, and a text input.
package com.netease.yunxin.kit.chatkit.ui.page;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.repo.ContactRepo;
import com.netease.yunxin.kit.chatkit.ui.databinding.NormalChatViewBinding;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

import java.util.List;

@Route(path = "/imkit/page/chat/p2p")
public class ChatP2PActivity extends FragmentActivity {
    private NormalChatViewBinding binding;
    private String accid;
    private final MsgService msgService = NIMClient.getService(MsgService.class);
    private final Observer<List<IMMessage>> incoming = messages -> {
        for (IMMessage message : messages) {
            if (message.getSessionId().equals(accid)) {
                show(message);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NormalChatViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        accid = getIntent().getStringExtra("accid");
        UserInfo user = ContactRepo.getUserInfo(accid);
        binding.chatViewTitle.setTitle(user != null ? user.getName() : accid);
        msgService.queryMessageList(accid, SessionTypeEnum.P2P).forEach(this::show);
        binding.inputView.setOnSendListener(text -> {
            IMMessage message = new IMMessage(accid, SessionTypeEnum.P2P, MsgTypeEnum.text, text, null);
            msgService.sendMessage(message, false);
            show(message);
        });
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        msgService.setChattingAccount(accid, SessionTypeEnum.P2P);
        msgService.clearUnreadCount(accid, SessionTypeEnum.P2P);
    }

    @Override
    protected void onPause() {
        super.onPause();
        msgService.setChattingAccount(null, SessionTypeEnum.P2P);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, false);
    }

    private void show(IMMessage message) {
        String text = message.getMsgType() == MsgTypeEnum.text ? message.getContent() : message.getMsgType().getSendMessageTip();
        binding.messageView.addMessage((message.getDirect() == MsgDirectionEnum.In ? "对方: " : "我: ") + text);
    }
}
