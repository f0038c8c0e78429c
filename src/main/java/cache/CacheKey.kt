package cache

/* Base for keys that are equal when their [cacheKey] strings are equal; subclasses supply the
   key and the payload it stands for. */
abstract class CacheKey {

   abstract val cacheKey : String

   abstract val payload : Any?

   final override fun equals(other: Any?) = when {
      // Equality rests only on cacheKey, so payload and subclass are ignored and keys of different
      // subclasses can be equal.
      this === other -> true
      else -> other is CacheKey && cacheKey == other.cacheKey
   }

   final override fun hashCode() = cacheKey.hashCode()

   final override fun toString()= "${CacheKey::class.simpleName}(cacheKey=$cacheKey)"
}
