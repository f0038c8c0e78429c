package app.dialog

import analytics2.ScreenEvent
import androidx.compose.material3.SnackbarDuration
import com.quadavex.ssom.R
import java.util.Date

/**
 * Represents the state of a dialog to be shown to the user.
 * 
 * This sealed class defines all possible dialog states that can be displayed
 * as alerts and prompts to users, including SnackBar errors and various informational alerts.
 */
public sealed class DialogState(
    public val cancelable: Boolean = true
) {
    
    /**
     * Shown when app update is required.
     */
    public class AppUpdateRequiredDialog(
        public val playStoreUrl: String,
    ) : DialogState(cancelable = true) {
        /**
         * Equality uses only playStoreUrl. This type always passes cancelable = true, so that flag
         * adds nothing.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppUpdateRequiredDialog) return false
            if (playStoreUrl != other.playStoreUrl) return false
            return true
        }
        
        /**
         * Matches equals by hashing the only field it compares.
         */
        public override fun hashCode(): Int {
            return playStoreUrl.hashCode()
        }
        
        public override fun toString(): String {
            return "AppUpdateRequiredDialog(playStoreUrl=$playStoreUrl)"
        }
    }
    
    /**
     * Shown when corrupt files are detected.
     */
    public class CorruptFiles(cancelable: Boolean) : DialogState(cancelable) {
        /**
         * Any two CorruptFiles are equal whatever cancelable holds, so a cancelable and a
         * non-cancelable one compare equal.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CorruptFiles) return false
            return true
        }
        
        /**
         * A fixed value is enough, since all instances are equal.
         */
        public override fun hashCode(): Int {
            return -1028381297
        }
        
        public override fun toString(): String {
            return "CorruptFiles"
        }
        
        public companion object {
            /**
             * A shared cancelable instance. The public constructor still allows non-cancelable
             * ones, and those compare equal to this.
             */
            public val instance: CorruptFiles = CorruptFiles(cancelable = true)
        }
    }
    
    /**
     * Dialog to request an in-app review.
     */
    public class InAppReview(cancelable: Boolean) : DialogState(cancelable) {
        /**
         * As with CorruptFiles, equals ignores cancelable.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InAppReview) return false
            return true
        }
        
        public override fun hashCode(): Int {
            return -1783770257
        }
        
        public override fun toString(): String {
            return "InAppReview"
        }
        
        public companion object {
            public val instance: InAppReview = InAppReview(cancelable = true)
        }
    }
    
    /**
     * Shown when a limited account has been approved.
     */
    public class LimitedAccountApproved(cancelable: Boolean) : DialogState(cancelable) {
        /**
         * All instances compare equal, including ones that differ in cancelable.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LimitedAccountApproved) return false
            return true
        }
        
        public override fun hashCode(): Int {
            return -50845201
        }
        
        public override fun toString(): String {
            return "LimitedAccountApproved"
        }
        
        public companion object {
            public val instance: LimitedAccountApproved = LimitedAccountApproved(cancelable = true)
        }
    }
    
    /**
     * Shown when user has a limited account.
     */
    public class LimitedAccountDialog(
        public val expiryDate: Date,
    ) : DialogState(cancelable = true) {
        /**
         * Date.equals means the same millisecond. Date is mutable, so keep it unchanged while this
         * object is a key in a hashed collection.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LimitedAccountDialog) return false
            if (expiryDate != other.expiryDate) return false
            return true
        }
        
        public override fun hashCode(): Int {
            return expiryDate.hashCode()
        }
        
        public override fun toString(): String {
            return "LimitedAccountDialog(expiryDate=$expiryDate)"
        }
    }
    
    /**
     * Shown when there is no internet connection.
     */
    public class NoInternetDialog(cancelable: Boolean) : DialogState(cancelable) {
        /**
         * Equality ignores cancelable, so a non-cancelable instance still equals the shared
         * instance below.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoInternetDialog) return false
            return true
        }
        
        public override fun hashCode(): Int {
            return -935127377
        }
        
        public override fun toString(): String {
            return "NoInternetDialog"
        }
        
        public companion object {
            public val instance: NoInternetDialog = NoInternetDialog(cancelable = true)
        }
    }
    
    /**
     * Dialog to request a survey response.
     */
    public data class SurveyDialog(
        public val title: String,
        public val message: String,
        public val buttonText: String,
        public val url: String,
    ) : DialogState(cancelable = true)
    
    /**
     * Dialog displaying information regarding Terms of Service or Privacy Policy.
     */
    public data class TermsOrPrivacyDialog(
        public val title: Int,
        public val url: String,
        public val analytic: ScreenEvent.PopupScreen,
        public val appVersion: String,
    ) : DialogState(cancelable = true)
    
    /**
     * Shows a welcome back message.
     */
    public class WelcomeBack(cancelable: Boolean) : DialogState(cancelable) {
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WelcomeBack) return false
            return true
        }
        
        public override fun hashCode(): Int {
            return -1111565916
        }
        
        public override fun toString(): String {
            return "WelcomeBack"
        }
        
        public companion object {
            public val instance: WelcomeBack = WelcomeBack(cancelable = true)
        }
    }
    
    /**
     * Shown when the user already has a subscription.
     */
    public class ExistingSubscriptionDialog(
        public val isGoogleSubscription: Boolean,
        public val subscriptionManagementUrl: String?,
    ) : DialogState(cancelable = true) {
        /**
         * Both fields are compared. A null subscriptionManagementUrl equals only another null.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExistingSubscriptionDialog) return false
            if (isGoogleSubscription != other.isGoogleSubscription) return false
            if (subscriptionManagementUrl != other.subscriptionManagementUrl) {
                return false
            }
            return true
        }
        
        /**
         * Uses the 31-multiplier combination, with null hashing to 0. For example, true with a
         * null URL gives 1231 * 31 = 38161.
         */
        public override fun hashCode(): Int {
            var result = isGoogleSubscription.hashCode()
            result = 31 * result + (subscriptionManagementUrl?.hashCode() ?: 0)
            return result
        }
        
        public override fun toString(): String {
            return "ExistingSubscriptionDialog(isGoogleSubscription=$isGoogleSubscription, " +
                    "subscriptionManagementUrl=$subscriptionManagementUrl)"
        }
    }
    
    /**
     * Shown when a parent email is missing.
     */
    public data class MissingParentEmail(
        public val urlToOpen: String,
    ) : DialogState(cancelable = true)
    
    /**
     * Shown when a product not available for purchase is selected.
     */
    public data class ProductNotPurchasable(
        public val title: Int,
        public val description: Int,
    ) : DialogState(cancelable = true)
    
    /**
     * Shown when purchase is pending.
     */
    public class PurchasePending(cancelable: Boolean) : DialogState(cancelable) {
        /**
         * Like the other field-less states, this ignores cancelable in equals and uses a constant
         * hash.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PurchasePending) return false
            return true
        }
        
        public override fun hashCode(): Int {
            return 871258641
        }
        
        public override fun toString(): String {
            return "PurchasePending"
        }
        
        public companion object {
            public val instance: PurchasePending = PurchasePending(cancelable = true)
        }
    }
    
    /**
     * Shown when reactivating an account fails.
     */
    public data class ReactivationFailed(
        public val urlToOpen: String,
    ) : DialogState(cancelable = true)
    
    /**
     * Shown after a user successfully redeems a code.
     */
    public class RedeemSuccess(cancelable: Boolean) : DialogState(cancelable) {
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RedeemSuccess) return false
            return true
        }
        
        public override fun hashCode(): Int {
            return -1231816126
        }
        
        public override fun toString(): String {
            return "RedeemSuccess"
        }
        
        public companion object {
            public val instance: RedeemSuccess = RedeemSuccess(cancelable = true)
        }
    }
    
    /**
     * Shown when the server is updating.
     */
    public class ServerUpdateInProgress(cancelable: Boolean) : DialogState(cancelable) {
        /**
         * Every instance is equal to every other, so a state flow holding one will not re-emit for
         * another.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ServerUpdateInProgress) return false
            return true
        }
        
        public override fun hashCode(): Int {
            return -564572061
        }
        
        public override fun toString(): String {
            return "ServerUpdateInProgress"
        }
        
        public companion object {
            public val instance: ServerUpdateInProgress =
                ServerUpdateInProgress(cancelable = true)
        }
    }
    
    /**
     * Shown when login queue position is received.
     */
    public data class LoginQueuePosition(
        public val queuePosition: Int,
    ) : DialogState(cancelable = true)
    
    /**
     * Snackbar showing an error, given as text or as a string resource.
     */
    public data class SnackBarError @JvmOverloads constructor(
        public val message: String? = null,
        public val messageRes: Int? = null,
        public val duration: SnackbarDuration = SnackbarDuration.Indefinite,
    ) : DialogState(cancelable = false)
    
    /**
     * Dialog with an error message and an action label, each given as text or as a resource.
     */
    public class ErrorMessageDialog(
        public val message: String?,
        public val messageRes: Int?,
        public val actionLabel: String?,
        public val actionLabelRes: Int?,
    ) : DialogState(cancelable = true)
    
    /**
     * Alert with a title and a message, each given as text or as a string resource.
     */
    public data class Alert(
        public val title: String?,
        public val titleRes: Int?,
        public val message: String?,
        public val messageRes: Int?,
    ) : DialogState(cancelable = true)

    /**
     * Dialog for an error code.
     */
    public class ErrorCode(
        public val code: Int,
    ) : DialogState(cancelable = true)

    /**
     * Shown when checking for an update has failed.
     */
    public class UpdateCheckFailed (cancelable: Boolean) : DialogState (cancelable) {
        /**
         * All instances are equal regardless of cancelable, which matches the constant hash below.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateCheckFailed) return false
            return true
        }
        
        public override fun hashCode(): Int {
            return 904279255
        }
        
        public override fun toString(): String {
            return "UpdateCheckFailed"
        }
        
        public companion object {
            /**
             * With no declared type, instance is inferred as UpdateCheckFailed.
             */
            public val instance = UpdateCheckFailed (cancelable = true)
        }
    }
    
    /**
     * Shown when an app update has failed.
     */
    public class UpdateFailed(cancelable: Boolean) : DialogState(cancelable) {
        /**
         * Equality depends only on the type, not on cancelable.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateFailed) return false
            return true
        }
        
        public override fun hashCode(): Int {
            return -1296121973
        }
        
        public override fun toString(): String {
            return "UpdateFailed"
        }
        
        public companion object {
            public val instance: UpdateFailed = UpdateFailed(cancelable = true)
        }
    }
    
    /**
     * Shown when there is not enough disk space.
     */
    public data class NotEnoughDiskSpace(
        public val requiredSpace: Long,
        public val availableSpace: Long,
    ) : DialogState(cancelable = true)
    
    /**
     * Verification dialog with a title, a message and a side image.
     */
    public data class VerificationDialog(
        public val title: Int,
        public val message: Int,
        public val sideImage: Int,
    ) : DialogState(cancelable = true)
    
    /**
     * Dialog state without content.
     */
    public class EmptyDialogState : DialogState()
    
    public companion object {
        /**
         * This is the same object as NoInternetDialog.instance, so both identity and equality
         * checks match it. Read on each call, so the class loads the same whichever of the two
         * classes is first used.
         */
        public val noInternet: NoInternetDialog get() = NoInternetDialog.instance
        
        /**
         * The Short duration overrides the Indefinite default. Like every SnackBarError, this one
         * is not cancelable.
         */
        public val defaultSnackBar: SnackBarError = SnackBarError(
            messageRes = R.string.common_error_title,
            duration = SnackbarDuration.Short,
        )

        /** The same dialogs under the other names their callers use. */
        public val genericError: SnackBarError = defaultSnackBar
        public val GenericError: SnackBarError
            @JvmName("getGenericErrorDialog") get() = defaultSnackBar
        public val NoConnectivity: NoInternetDialog get() = noInternet
    }
}
