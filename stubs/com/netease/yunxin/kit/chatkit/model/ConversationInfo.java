// Stand-in for the Yunxin chat kit's conversation: a recent contact and its cached user profile.
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.yunxin.kit.chatkit.repo.ContactRepo;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

public class ConversationInfo {
    private final RecentContact recentContact;

    public ConversationInfo(RecentContact recentContact) {
        this.recentContact = recentContact;
    }

    public RecentContact getRecentContact() {
        return recentContact;
    }

    public String getContactId() {
        return recentContact.getContactId();
    }

    /** Null until the profile is in the local cache. */
    public UserInfo getUserInfo() {
        return ContactRepo.getUserInfo(getContactId());
    }
}
