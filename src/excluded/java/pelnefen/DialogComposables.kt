package pelnefen

object DialogComposables {

    /**
     * A composable lambda that displays an error title with an image.
     */
    @JvmField
    val errorContentLambda = o1.g_2(-420806015, false, CrisisErrorContent())

    /**
     * A composable lambda that displays placeholder content.
     */
    @JvmField
    val placeholderLambda = o1.g_2(1998897010, false, PlaceholderContent())
}
