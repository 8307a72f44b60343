package com.lorletro.jinjin.pigeonracing.runtimepermissions;

/**
 * Used to indicate whether the permissions you requested have been {@link #GRANTED},
 * or one or more of them has been {@link #DENIED}.
 */
enum Permissions {
    GRANTED,
    DENIED,
    NOT_FOUND
}
