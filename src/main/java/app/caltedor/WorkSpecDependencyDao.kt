/*
 * Declares the queries and the insert for dependency rows that link work specs to their
 * prerequisites.
 */
package app.caltedor

interface WorkSpecDependencyDao {
    fun findPrerequisiteIds(id: String): List<String>

    fun hasPrerequisites(id: String): Boolean

    fun isPrerequisite(id: String): Boolean

    fun insertDependency(dependency: Dependency)
}
