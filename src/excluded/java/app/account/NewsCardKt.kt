/*
 * Holds one shared o1.g_2 wrapping a NewsCardContentLambda, built at class load.
 */
package app.account

@JvmField
internal val newsCardContent: o1.g_2 = o1.g_2(793793788, false, NewsCardContentLambda())
