// Stand-in for the Yunxin call engine's call-state listener.
package com.netease.yunxin.kit.call.p2p.model;

import com.netease.yunxin.nertc.ui.base.CallParam;

public interface NECallEngineDelegate {
    void onCallConnected(CallParam call);

    void onCallEnd(CallParam call);
}
