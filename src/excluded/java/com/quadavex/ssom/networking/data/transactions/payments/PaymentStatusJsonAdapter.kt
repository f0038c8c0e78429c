/*
 * Converts PaymentStatus values to and from their JSON string forms for Moshi by comparing strings
 * with the value field of eleven listed constants. Reading consumes one string token. When nothing
 * matches, it logs a warning and returns null, so an unrecognized status does not abort parsing of
 * the surrounding object. Writing is the reverse lookup and emits the same value strings.
 */
package com.quadavex.ssom.networking.data.transactions.payments

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import timber.log.Timber

class PaymentStatusJsonAdapter : JsonAdapter<PaymentStatus?>() {

    @FromJson
    override fun fromJson(reader: JsonReader): PaymentStatus? {
        // nextString consumes the token before matching, so an unknown value still leaves the
        // reader positioned after it. A JSON null or a non-string token makes Moshi throw here
        // instead of reaching the else branch.
        return when (val statusString = reader.nextString()) {
            // Matching uses exact string equality in branch order, so if two constants shared a
            // value, the earlier branch would win.
            PaymentStatus.CHARGEBACK_REVERSED.value -> {
                PaymentStatus.CHARGEBACK_REVERSED
            }

            PaymentStatus.FAILED.value -> {
                PaymentStatus.FAILED
            }

            PaymentStatus.CHARGEBACK.value -> {
                PaymentStatus.CHARGEBACK
            }

            PaymentStatus.REFUNDED.value -> {
                PaymentStatus.REFUNDED
            }

            PaymentStatus.APPROVED.value -> {
                PaymentStatus.APPROVED
            }

            PaymentStatus.PARTIAL.value -> {
                PaymentStatus.PARTIAL
            }

            PaymentStatus.REFUND_PENDING.value -> {
                PaymentStatus.REFUND_PENDING
            }

            PaymentStatus.REVERSAL.value -> {
                PaymentStatus.REVERSAL
            }

            PaymentStatus.CHALLENGED.value -> {
                PaymentStatus.CHALLENGED
            }

            PaymentStatus.CANCELLED.value -> {
                PaymentStatus.CANCELLED
            }

            PaymentStatus.INITIATED.value -> {
                PaymentStatus.INITIATED
            }

            else -> {
                // Only a warning is logged and null is returned, so the caller gets a null status
                // rather than an exception.
                Timber.w("Unknown payment status: $statusString")
                null
            }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: PaymentStatus?) {
        // writer.value takes a nullable String, and when the when-expression yields null, Moshi
        // writes a JSON null.
        writer.value(
                when (value) {
                    PaymentStatus.CHARGEBACK_REVERSED -> {
                        PaymentStatus.CHARGEBACK_REVERSED.value
                    }

                    PaymentStatus.FAILED -> {
                        PaymentStatus.FAILED.value
                    }

                    PaymentStatus.CHARGEBACK -> {
                        PaymentStatus.CHARGEBACK.value
                    }

                    PaymentStatus.REFUNDED -> {
                        PaymentStatus.REFUNDED.value
                    }

                    PaymentStatus.APPROVED -> {
                        PaymentStatus.APPROVED.value
                    }

                    PaymentStatus.PARTIAL -> {
                        PaymentStatus.PARTIAL.value
                    }

                    PaymentStatus.REFUND_PENDING -> {
                        PaymentStatus.REFUND_PENDING.value
                    }

                    PaymentStatus.REVERSAL -> {
                        PaymentStatus.REVERSAL.value
                    }

                    PaymentStatus.CHALLENGED -> {
                        PaymentStatus.CHALLENGED.value
                    }

                    PaymentStatus.CANCELLED -> {
                        PaymentStatus.CANCELLED.value
                    }

                    PaymentStatus.INITIATED -> {
                        PaymentStatus.INITIATED.value
                    }

                    else -> {
                        // This branch is reached for a null input and for any PaymentStatus
                        // constant not listed above. Both cases serialize as JSON null.
                        null
                    }
                }
        )
    }
}
