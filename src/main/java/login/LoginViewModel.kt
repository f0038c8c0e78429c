/*
 * View model holding a Navigator and a state flow seeded with a default LoginScreenUiState.
 */
package login

import androidx.lifecycle.ViewModel
import com.quadavex.ssom.common.navigation.Navigator
import kotlinx.coroutines.flow.MutableStateFlow

class LoginViewModel(
    private val navigator: Navigator
) : ViewModel() {

    private val _uiState: MutableStateFlow<LoginScreenUiState> = MutableStateFlow(LoginScreenUiState())
}
