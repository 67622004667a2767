/*
 * An API bean type declared with no fields or methods.
 */
package com.fennedex.android.common.api.bean;

public class DeleteBean {
}
