/*
 * Holds seven boolean app setting flags that UserService.updateAppSettings sends as one object.
 * Lombok's @Data generates the accessors, equals, hashCode and toString, and the class is
 * Serializable.
 */
package com.fennedex.android.common.api.bean.user.setting;

import java.io.Serializable;

import lombok.Data;

@Data
public class AppSettingsBean implements Serializable {
    private boolean location;
    private boolean mobNotification;
    private boolean appNotification;
    private boolean detailNotification;
    private boolean personalization;
    private boolean overlay;
    private boolean backgroundPopup;
}
