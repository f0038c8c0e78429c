/*
 * Renders an AccountModel into the account card, adjusting both buttons to the login flag.
 */
package com.quadavex.ssom.lobby.models

import android.view.View
import com.quadavex.ssom.lobby.databinding.LayoutAccountBinding
import com.quadavex.ssom.resources.R

class AccountViewHolder(itemView: View) : LobbyViewHolder<AccountModel>(itemView) {
    val binding = LayoutAccountBinding.bind(itemView)

    override fun bind(model: AccountModel) {
        // The new-account button is hidden when logged in, and GONE also removes its layout space.
        binding.btnNewAccount.visibility = if (!model.userLoggedIn) View.VISIBLE else View.GONE
        binding.btnNewAccount.setOnClickListener {
            model.onNewAccountClicked(it)
        }

        binding.accountCardBackground.setImageResource(model.imageResource)

        binding.btnLogIn.setOnClickListener {
            model.onLoginClicked(it)
        }
        // The same flag picks log-out or log-in text, but the click handler stays the same in both
        // cases.
        binding.btnLogIn.setText(
            if (model.userLoggedIn) { R.string.log_out } else { R.string.log_in }
        )
    }
}
