/*
 * Serializable, so it fits in an Intent or Bundle; Lombok's constructor takes account, then name.
 */
package com.fennedex.android.common.api.bean.ucenter;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

/** A bound payout account. */
@Data
@AllArgsConstructor
public class BindAccountBean implements Serializable {
    private String account;
    private String name;
}
