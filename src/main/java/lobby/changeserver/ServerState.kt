package lobby.changeserver

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.quadavex.ssom.R
import app.theme2.WarningColors as AppColors

/**
 * Sealed class representing the different states of a server.
 * Each state is associated with a label resource, a text color and a font size.
 */
sealed class ServerState(
  val labelRes: Int,
  val textColor: Color,
  val fontSize: TextUnit = 12.sp,
) {
  /**
   * Represents a server that is currently offline.
   */
  data object Offline : ServerState(R.string.server_status_offline, AppColors.statusUnavailable)

  /**
   * Represents a server that is full and cannot accept more players.
   */
  data object Full : ServerState(R.string.server_status_full, AppColors.statusFull)

  /**
   * Represents a server that is online and available for players.
   */
  data object Online : ServerState(R.string.server_status_online, AppColors.statusOnline)

  /**
   * Represents a server that is under maintenance.
   */
  data object Maintenance : ServerState(R.string.server_status_maintenance, AppColors.statusUnavailable, 10.sp)
}
