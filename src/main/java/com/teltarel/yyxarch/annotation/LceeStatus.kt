/*
 * Defines four distinct Int codes for page states and an IntDef annotation, kept only in source,
 * that lets lint restrict annotated Int values to them.
 */
package com.teltarel.yyxarch.annotation

import android.support.annotation.IntDef

/**
 * Page states: loading, content, empty and error.
 */
@IntDef(LceeStatus.Loading, LceeStatus.Content, LceeStatus.Empty, LceeStatus.Error)
@Retention(AnnotationRetention.SOURCE)
annotation class LceeStatus {
    companion object {
        const val Loading = 0x0001
        const val Content = 0x0002
        const val Empty = 0x0003
        const val Error = 0x0004
    }
}
