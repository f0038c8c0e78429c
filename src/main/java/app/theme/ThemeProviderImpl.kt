/*
 * Holds the current lobby theme in a StateFlow that starts at the default environment and is
 * settled by a fetch launched at construction. The fetch reads the theme saved as JSON in
 * UserPreferences, asks EnvironmentManager for the remote one, then either keeps the local theme
 * or stores, publishes and image-preloads the remote theme. selectTheme writes to the same
 * preference and the same flow, so a settings choice and a fetch result both end up as the stored
 * and published theme.
 */
package app.theme

import android.content.Context
import coil.imageLoader
import coil.request.ImageRequest
import com.squareup.moshi.Moshi
import com.quadavex.ssom.networking.EnvironmentManager
import app.errors.NoConnectivityException
import app.session.ConfiguredEnvironment
import app.session.EnvironmentProvider
import app.session.EnvironmentSettings
import app.session.Environment2 as Theme
import app.util.LogCategory
import app.util.logDebug
import app.util.logWtfCategory
import app.data.prefs.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ThemeProviderImpl(
  private val context: Context,
  private val preferences: UserPreferences,
  private val environmentManager: EnvironmentManager,
  private val moshi: Moshi
) : EnvironmentProvider {

  /**
   * Collectors see the default environment until the first fetch finishes, then possibly a second
   * value.
   */
  private val themeState = MutableStateFlow<Theme>(EnvironmentProvider.DEFAULT_ENVIRONMENT)
  override val environment: StateFlow<Theme> = themeState.asStateFlow()

  /**
   * The work runs on the IO dispatcher inside a main-thread scope, so building this object does
   * not wait for disk or network.
   */
  init {
    MainScope().launch {
      withContext(Dispatchers.IO) {
        fetchCurrentTheme()
      }
    }
  }

  suspend fun fetchCurrentTheme() {
    logDebug(LogCategory.THEME, "Fetching current theme")

    // Stored theme, falling back to the default when missing or unreadable
    val local: Theme = try {
      // An empty preference counts as no stored theme. A parse result of null or any thrown error
      // falls back to the default.
      preferences.lobbyTheme.ifEmpty { null }
        ?.let { moshi.adapter(ConfiguredEnvironment::class.java).fromJson(it) }
        ?: EnvironmentProvider.DEFAULT_ENVIRONMENT
    } catch (e: Exception) {
      Timber.logWtfCategory(LogCategory.THEME, e, "Failed to parse stored theme")
      EnvironmentProvider.DEFAULT_ENVIRONMENT
    }

    val remote = getRemoteTheme()
    // A different id replaces the local theme whatever the versions, while the same id needs a
    // strictly higher version. For example, local id A at version 100 is replaced by remote A at
    // 150 but kept against remote A at 100. Only a replaced theme is stored and has its images
    // preloaded.
    when {
      remote == null -> {
        logDebug(LogCategory.THEME, "No remote theme found, using local theme")
        themeState.value = local
      }
      remote.getId() != local.getId() -> {
        storeLocalTheme(remote)
        themeState.value = remote
        preloadThemeImages(themeState.value)
      }
      remote.getVersion() > local.getVersion() -> {
        storeLocalTheme(remote)
        themeState.value = remote
        preloadThemeImages(themeState.value)
      }
      else -> {
        logDebug(LogCategory.THEME, "Remote theme found, but it's the same as the local theme")
        themeState.value = local
      }
    }
  }

  /**
   * Keeps only the active theme's id, name and shop background image source, and takes the version
   * from updatedAt.time. Every failure becomes null, which makes fetchCurrentTheme keep the local
   * theme.
   */
  suspend fun getRemoteTheme(): ConfiguredEnvironment? = try {
    environmentManager.getEnvironment().getTheme().let {
      ConfiguredEnvironment(
        id = it.activeTheme.id,
        name = it.activeTheme.name,
        version = it.updatedAt.time,
        settings = EnvironmentSettings(
          url = it.activeTheme.shopBackground.responsiveImage.src
        )
      )
    }
  } catch (e: NoConnectivityException) {
    // This handler sits before the general Exception one. Otherwise a missing connection would be
    // logged as an unexpected failure.
    logDebug(LogCategory.THEME, "No connectivity, using default theme")
    null
  } catch (e: Exception) {
    Timber.logWtfCategory(LogCategory.THEME, e, "Failed to fetch remote theme", e)
    null
  }

  fun preloadThemeImages(theme: Theme) {
    val url = theme.getSettings().url
    val imageRequest = ImageRequest.Builder(context).apply {
      data(url)
      // The memory cache key is the URL itself, so a later load of the same URL can find the
      // preloaded image. The enqueue call returns without waiting for the download.
      memoryCacheKey(url)
    }.build()
    logDebug(LogCategory.THEME, "Preloading theme images: " + theme.getSettings().url)
    context.imageLoader.enqueue(imageRequest)
  }

  /**
   * The theme picked in the settings replaces the current one and is stored as the local theme;
   * null goes back to the default theme.
   */
  fun selectTheme(theme: Theme?) {
    // Any theme that is not a ConfiguredEnvironment, including null, clears the preference to an
    // empty string. The next fetch reads that back as the default.
    if (theme is ConfiguredEnvironment) storeLocalTheme(theme) else preferences.lobbyTheme = ""
    themeState.value = theme ?: EnvironmentProvider.DEFAULT_ENVIRONMENT
  }

  fun storeLocalTheme(theme: ConfiguredEnvironment) {
    try {
      logDebug(LogCategory.THEME, "Updating local theme")
      // A serialization error is only logged, so callers still publish the new theme even when it
      // was not saved.
      preferences.lobbyTheme = moshi.adapter(ConfiguredEnvironment::class.java).toJson(theme)
    } catch (e: Exception) {
      Timber.logWtfCategory(LogCategory.THEME, e, "Failed to store updated theme")
    }
  }
}
