/*
 * A bean type of the user cancel API with no fields or methods.
 */
package com.fennedex.android.common.api.bean.user.cancel;

public class CancelRecordBean {
}
