// Replacement of MNDialog's toast settings (com.maning.mndialoglibrary): where the app's toasts show.
package com.maning.mndialoglibrary.config;

public class MToastConfig {
    public enum MToastGravity {
        CENTRE
    }
}
