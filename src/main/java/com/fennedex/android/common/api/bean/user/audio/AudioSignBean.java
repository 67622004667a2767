/*
 * A bean type of the user audio API with no members declared.
 */
package com.fennedex.android.common.api.bean.user.audio;

public class AudioSignBean {
}
