/*
 * Converts between JSON objects with snake_case keys and AccountData, covering its twenty-four
 * properties. Each value goes through a per-type adapter that is obtained once from the Moshi
 * instance when this adapter is built. fromJson walks the object key by key and matches each name
 * against the options table by index. It keeps each decoded value in a local and builds
 * AccountData only after the whole object has been read, so missing required keys are found at the
 * end. toJson writes every key in one fixed order through the same shared adapters, and the
 * non-null checks are made in this class.
 */
package com.quadavex.ssom.common.data

import java.util.Date
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class AccountDataJsonAdapter(moshi: Moshi) : JsonAdapter<AccountData>() {
  /**
   * The position of each key in this list is the index selectName returns and the when branch it
   * reaches; for example "id" is 13. Inserting or reordering a key means renumbering every later
   * branch in fromJson. Keys not in the list give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accepted_terms", "age",
      "banned", "banned_permanently", "banned_until", "chat_access_state", "chat_blocked_until",
      "country", "created_at", "currency", "date_of_birth", "deleted_at", "email", "id", "is_minor",
      "language", "parent", "player_type", "region_id", "scheduled_deletion_at", "server_id",
      "server_name", "updated_at", "verified")

  /**
   * There is one adapter per value type, shared by all properties of that type. The name argument
   * (here acceptedTerms) only labels lookup errors and does not tie the adapter to that property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
      Boolean::class.java, emptySet(), "acceptedTerms")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "age")

  /**
   * This is the same lookup as dateAdapter below; the two differ only in how fromJson treats a
   * null result. Results from this adapter are stored as-is for banned_until, chat_blocked_until,
   * deleted_at and scheduled_deletion_at, while dateAdapter results must be non-null.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(
      Date::class.java, emptySet(), "bannedUntil")

  private val chatAccessStateAdapter: JsonAdapter<ChatAccessState> =
      moshi.adapter(ChatAccessState::class.java, emptySet(), "chatAccessState")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "country")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
      emptySet(), "createdAt")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  /**
   * Parent is the only nullable property that is not a Date; a null result or an absent key leaves
   * parent null.
   */
  private val nullableParentAdapter: JsonAdapter<Parent?> = moshi.adapter<Parent?>(
      Parent::class.java, emptySet(), "parent")

  private val accountPlayerTypeAdapter: JsonAdapter<AccountPlayerType> =
      moshi.adapter(AccountPlayerType::class.java, emptySet(), "playerType")

  override fun fromJson(reader: JsonReader): AccountData {
    // Every local starts null, so after the loop null means the key never appeared. For the five
    // optional properties it can also mean the key appeared with null, and the two cases cannot be
    // told apart.
    var acceptedTerms: Boolean? = null
    var age: Int? = null
    var banned: Boolean? = null
    var bannedPermanently: Boolean? = null
    var bannedUntil: Date? = null
    var chatAccessState: ChatAccessState? = null
    var chatBlockedUntil: Date? = null
    var country: String? = null
    var createdAt: Date? = null
    var currency: String? = null
    var dateOfBirth: String? = null
    var deletedAt: Date? = null
    var email: String? = null
    var id: Long? = null
    var isMinor: Boolean? = null
    var language: String? = null
    var parent: Parent? = null
    var playerType: AccountPlayerType? = null
    var regionId: Int? = null
    var scheduledDeletionAt: Date? = null
    var serverId: Int? = null
    var serverName: String? = null
    var updatedAt: Date? = null
    var verified: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields only 0..23 or -1, so the when needs no else. A key seen twice is decoded
      // twice and the later value wins, because each branch simply reassigns.
      when (reader.selectName(options)) {
        0 -> {
          // A required value that decodes to null fails at once with unexpectedNull, naming both
          // the Kotlin property and the JSON key, instead of waiting for the missing-property
          // check after the loop.
          acceptedTerms = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "acceptedTerms", "accepted_terms", reader)
        }
        1 -> {
          age = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age", reader)
        }
        2 -> {
          banned = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banned", "banned",
              reader)
        }
        3 -> {
          bannedPermanently = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "bannedPermanently", "banned_permanently", reader)
        }
        // This is an optional property: a null result is kept with no error, just as an absent key
        // leaves it null.
        4 -> bannedUntil = nullableDateAdapter.fromJson(reader)
        5 -> {
          chatAccessState = chatAccessStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "chatAccessState", "chat_access_state", reader)
        }
        6 -> chatBlockedUntil = nullableDateAdapter.fromJson(reader)
        7 -> {
          country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
              "country", reader)
        }
        8 -> {
          createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "created_at", reader)
        }
        9 -> {
          currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
              "currency", reader)
        }
        10 -> {
          dateOfBirth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateOfBirth",
              "date_of_birth", reader)
        }
        11 -> deletedAt = nullableDateAdapter.fromJson(reader)
        12 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
        }
        13 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        14 -> {
          isMinor = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMinor",
              "is_minor", reader)
        }
        15 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
              "language", reader)
        }
        // A null parent object is accepted, so a nested Parent is decoded only when one is
        // present.
        16 -> parent = nullableParentAdapter.fromJson(reader)
        17 -> {
          playerType = accountPlayerTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "playerType", "player_type", reader)
        }
        18 -> {
          regionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regionId",
              "region_id", reader)
        }
        19 -> scheduledDeletionAt = nullableDateAdapter.fromJson(reader)
        20 -> {
          serverId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serverId",
              "server_id", reader)
        }
        21 -> {
          serverName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serverName",
              "server_name", reader)
        }
        22 -> {
          updatedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
              "updated_at", reader)
        }
        23 -> {
          verified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verified",
              "verified", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume a name it fails to match, hence skipName before skipValue.
          // For example {"id":5,"extra":[1,2]} skips the whole array and moves on to the next key.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before validation, so missing-property errors come only after
    // the whole object has been read.
    reader.endObject()
    // Any required local still null here was never present. For example {"id":5} gets through the
    // loop but fails here on accepted_terms, the first check in argument order. Optional
    // properties pass through unchanged.
    return AccountData(
        acceptedTerms = acceptedTerms ?: throw Util.missingProperty("acceptedTerms",
            "accepted_terms", reader),
        age = age ?: throw Util.missingProperty("age", "age", reader),
        banned = banned ?: throw Util.missingProperty("banned", "banned", reader),
        bannedPermanently = bannedPermanently ?: throw Util.missingProperty("bannedPermanently",
            "banned_permanently", reader),
        bannedUntil = bannedUntil,
        chatAccessState = chatAccessState ?: throw Util.missingProperty("chatAccessState",
            "chat_access_state", reader),
        chatBlockedUntil = chatBlockedUntil,
        country = country ?: throw Util.missingProperty("country", "country", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        dateOfBirth = dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "date_of_birth",
            reader),
        deletedAt = deletedAt,
        email = email ?: throw Util.missingProperty("email", "email", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isMinor = isMinor ?: throw Util.missingProperty("isMinor", "is_minor", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader),
        parent = parent,
        playerType = playerType ?: throw Util.missingProperty("playerType", "player_type", reader),
        regionId = regionId ?: throw Util.missingProperty("regionId", "region_id", reader),
        scheduledDeletionAt = scheduledDeletionAt,
        serverId = serverId ?: throw Util.missingProperty("serverId", "server_id", reader),
        serverName = serverName ?: throw Util.missingProperty("serverName", "server_name", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
        verified = verified ?: throw Util.missingProperty("verified", "verified", reader)
    )
  }

  /**
   * A null AccountData is rejected rather than written as JSON null; callers who want JSON null
   * must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: AccountData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, and every key is written. That includes the
    // five optional ones, whose null values are handed to their adapters.
    writer.beginObject()
    writer.name("accepted_terms")
    booleanAdapter.toJson(writer, value.acceptedTerms)
    writer.name("age")
    intAdapter.toJson(writer, value.age)
    writer.name("banned")
    booleanAdapter.toJson(writer, value.banned)
    writer.name("banned_permanently")
    booleanAdapter.toJson(writer, value.bannedPermanently)
    writer.name("banned_until")
    nullableDateAdapter.toJson(writer, value.bannedUntil)
    writer.name("chat_access_state")
    chatAccessStateAdapter.toJson(writer, value.chatAccessState)
    writer.name("chat_blocked_until")
    nullableDateAdapter.toJson(writer, value.chatBlockedUntil)
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.name("created_at")
    dateAdapter.toJson(writer, value.createdAt)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("date_of_birth")
    stringAdapter.toJson(writer, value.dateOfBirth)
    writer.name("deleted_at")
    nullableDateAdapter.toJson(writer, value.deletedAt)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("is_minor")
    booleanAdapter.toJson(writer, value.isMinor)
    writer.name("language")
    stringAdapter.toJson(writer, value.language)
    writer.name("parent")
    nullableParentAdapter.toJson(writer, value.parent)
    writer.name("player_type")
    accountPlayerTypeAdapter.toJson(writer, value.playerType)
    writer.name("region_id")
    intAdapter.toJson(writer, value.regionId)
    writer.name("scheduled_deletion_at")
    nullableDateAdapter.toJson(writer, value.scheduledDeletionAt)
    writer.name("server_id")
    intAdapter.toJson(writer, value.serverId)
    writer.name("server_name")
    stringAdapter.toJson(writer, value.serverName)
    writer.name("updated_at")
    dateAdapter.toJson(writer, value.updatedAt)
    writer.name("verified")
    booleanAdapter.toJson(writer, value.verified)
    writer.endObject()
  }

  /**
   * The capacity of 33 is the exact label length: 21 for "GeneratedJsonAdapter(", 11 for
   * "AccountData" and 1 for ')'.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AccountData").append(')')
    }
}
