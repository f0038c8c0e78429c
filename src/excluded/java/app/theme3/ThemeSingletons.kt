/*
 * Holds two o1.g_2 instances as @JvmField static fields, so Java sees plain fields without
 * getters. Other o1.g_2 instances are built in the init blocks. On first access, Kotlin runs the
 * initializers and init blocks in source order.
 */
package app.theme3

import e3.ComposableLambdaGroup
import e3.LobbyViewModel

object ThemeSingletons {
    @JvmField
    val headerComposable = o1.g_2(1649357669, false, LobbyViewModel(1))

    init {
        o1.g_2(-1000012404, false, ComposableLambdaGroup(1))
    }

    @JvmField
    val dialogComposable = o1.g_2(365602462, false, EmptyDialogContent())

    init {
        o1.g_2(959177, false, ComposableSingletonContent())
        o1.g_2(1713194555, false, SimpleFlatDialogContent())
        o1.g_2(624352416, false, NewsCardKt())
        o1.g_2(551007914, false, DialogSwatchContent())
        o1.g_2(-1116907118, false, ComposableSingletonBody())
    }
}
