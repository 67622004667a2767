// Stand-in for the Yunxin call engine's hang-up parameters (defaults only).
package com.netease.yunxin.kit.call.p2p.param;

public class NEHangupParam {
}
