package coil.viewtarget

/** The result of a successful [ImageRequest]. */
data class SuccessResult(
    override val image: gb.n_2,
    override val request: ImageRequest,
    val dataSource: jb.g_2,
    val memoryCacheKey: pb.b_2.b_3?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
) : ImageResult
