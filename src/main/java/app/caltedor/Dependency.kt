package app.caltedor

/**
 * A work spec id paired with the id of one of its prerequisites.
 */
class Dependency(
    val workSpecId: String,
    val prerequisiteId: String,
)
