/*
 * Lombok generates a builder and getters; the fields are final, so an instance is filled once
 * through UpgradeOptions.builder(). Fields left unset keep the Java defaults: 0, null, false.
 */
package com.fennedex.android.common.upgrade.bean;

import lombok.Builder;
import lombok.Getter;

/**
 * What the server offers as the latest version: its version code, package URL and the texts of
 * the upgrade dialog. A required upgrade can't be put off.
 */
@Builder
@Getter
public class UpgradeOptions {
    private final int version;
    private final String url;
    private final String title;
    private final String content;
    private final boolean required;
    private final String wifiContent;
}
