/*
 * Reads and writes an AuthResponse as a JSON object whose keys match its property names, with one
 * delegate adapter per value type. fromJson collects the known keys into locals and records in a
 * bit mask which of the last three properties appeared. It then builds the object through the
 * plain constructor, or through a reflectively found and cached defaults constructor when any of
 * those three is absent. toJson writes all nineteen properties in a fixed order. Keys missing from
 * the options list are skipped, so extra fields do not fail parsing.
 */
package com.quadavex.ssom.common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.util.Date

public class AuthResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson depend on this order; inserting or moving a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errorCode",
      "created", "accountId", "refreshToken", "ahData", "loggedIntoAppie", "isMinor",
      "parentEmail", "isVerified", "regionId", "outputCode", "subscriptionLevel", "metricsGroups",
      "character", "messageCode", "email", "scheduledDeletionAt", "permanentlyBanned",
      "launcherHash")

  /**
   * One delegate serves every property of its type, so errorCode, regionId, outputCode and
   * messageCode all share this one; the nullable delegates accept and return JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "errorCode")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "created")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "accountId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "refreshToken")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "loggedIntoAppie")

  private val nullablePlayerTypeAdapter: JsonAdapter<PlayerType?> =
      moshi.adapter(PlayerType::class.java, emptySet(), "subscriptionLevel")

  private val nullableCharacterAdapter: JsonAdapter<Character?> = moshi.adapter(Character::class.java,
      emptySet(), "character")

  /**
   * This delegate backs a non-null property, so fromJson treats a JSON null for permanentlyBanned
   * as an error rather than storing it.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "permanentlyBanned")

  /**
   * Looked up on the first parse that lacks a defaulted key and then reused; volatile so a
   * reference stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<AuthResponse>? = null

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AuthResponse").append(')') }

  public override fun fromJson(reader: JsonReader): AuthResponse {
    var result0: Int? = null
    var result1: Date? = null
    var result2: Long? = null
    var result3: String? = null
    var result4: String? = null
    var result5: Boolean? = null
    var result6: Boolean? = null
    var result7: String? = null
    var result8: Boolean? = null
    var result9: Int? = null
    var result10: Int? = null
    var result11: PlayerType? = null
    var result12: String? = null
    var result13: Character? = null
    var result14: Int? = null
    var result15: String? = null
    var result16: Date? = null
    // Starts as false so the value passed is non-null even when the key is absent; in that case
    // bit 17 stays set and the constructor uses its own default instead.
    var result17: Boolean? = false
    var result18: String? = null
    // All bits start set, and reading scheduledDeletionAt, permanentlyBanned or launcherHash
    // clears bit 16, 17 or 18; only bits for parameters that declare defaults are consulted by the
    // defaults constructor.
    var mask0 = -1
    reader.beginObject()
    // When a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result0 = nullableIntAdapter.fromJson(reader)

        1 -> result1 = nullableDateAdapter.fromJson(reader)

        2 -> result2 = nullableLongAdapter.fromJson(reader)

        3 -> result3 = nullableStringAdapter.fromJson(reader)

        4 -> result4 = nullableStringAdapter.fromJson(reader)

        5 -> result5 = nullableBooleanAdapter.fromJson(reader)

        6 -> result6 = nullableBooleanAdapter.fromJson(reader)

        7 -> result7 = nullableStringAdapter.fromJson(reader)

        8 -> result8 = nullableBooleanAdapter.fromJson(reader)

        9 -> result9 = nullableIntAdapter.fromJson(reader)

        10 -> result10 = nullableIntAdapter.fromJson(reader)

        11 -> result11 = nullablePlayerTypeAdapter.fromJson(reader)

        12 -> result12 = nullableStringAdapter.fromJson(reader)

        13 -> result13 = nullableCharacterAdapter.fromJson(reader)

        14 -> result14 = nullableIntAdapter.fromJson(reader)

        15 -> result15 = nullableStringAdapter.fromJson(reader)

        16 -> {
          result16 = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          // A JSON null here throws a JsonDataException naming the property and the reader's path.
          result17 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permanentlyBanned",
              "permanentlyBanned", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          result18 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with all three defaulted keys read, -1 with bits 16 to 18 cleared is 0xfff8ffff and
    // the plain constructor runs, where result17 is known to be non-null. If only
    // permanentlyBanned was read, the mask is 0xfffdffff and the reflective branch runs with bits
    // 16 and 18 still set.
    if (mask0 == 0xfff8ffff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AuthResponse(
        result0,
        result1,
        result2,
        result3,
        result4,
        result5,
        result6,
        result7,
        result8,
        result9,
        result10,
        result11,
        result12,
        result13,
        result14,
        result15,
        result16,
        result17!!,
        result18
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<AuthResponse> = this.constructorRef ?:
          AuthResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Date::class.java, Long::class.javaObjectType, String::class.java, String::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
          Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          PlayerType::class.java, String::class.java, Character::class.java,
          Int::class.javaObjectType, String::class.java, Date::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then mask0 and null for the marker
      // parameter.
      return localConstructor.newInstance(
        result0,
        result1,
        result2,
        result3,
        result4,
        result5,
        result6,
        result7,
        result8,
        result9,
        result10,
        result11,
        result12,
        result13,
        result14,
        result15,
        result16,
        result17,
        result18,
        mask0,
        null
      )
    }
  }

  /**
   * A null value throws instead of being written as JSON null. Null properties are still passed to
   * their delegates, and the writer's serializeNulls setting decides whether that name and null
   * appear in the output.
   */
  public override fun toJson(writer: JsonWriter, value_: AuthResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("errorCode")
    nullableIntAdapter.toJson(writer, value_.errorCode)

    writer.name("created")
    nullableDateAdapter.toJson(writer, value_.created)

    writer.name("accountId")
    nullableLongAdapter.toJson(writer, value_.accountId)

    writer.name("refreshToken")
    nullableStringAdapter.toJson(writer, value_.refreshToken)

    writer.name("ahData")
    nullableStringAdapter.toJson(writer, value_.ahData)

    writer.name("loggedIntoAppie")
    nullableBooleanAdapter.toJson(writer, value_.loggedIntoAppie)

    writer.name("isMinor")
    nullableBooleanAdapter.toJson(writer, value_.isMinor)

    writer.name("parentEmail")
    nullableStringAdapter.toJson(writer, value_.parentEmail)

    writer.name("isVerified")
    nullableBooleanAdapter.toJson(writer, value_.isVerified)

    writer.name("regionId")
    nullableIntAdapter.toJson(writer, value_.regionId)

    writer.name("outputCode")
    nullableIntAdapter.toJson(writer, value_.outputCode)

    writer.name("subscriptionLevel")
    nullablePlayerTypeAdapter.toJson(writer, value_.subscriptionLevel)

    writer.name("metricsGroups")
    nullableStringAdapter.toJson(writer, value_.metricsGroups)

    writer.name("character")
    nullableCharacterAdapter.toJson(writer, value_.character)

    writer.name("messageCode")
    nullableIntAdapter.toJson(writer, value_.messageCode)

    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)

    writer.name("scheduledDeletionAt")
    nullableDateAdapter.toJson(writer, value_.scheduledDeletionAt)

    writer.name("permanentlyBanned")
    booleanAdapter.toJson(writer, value_.permanentlyBanned)

    writer.name("launcherHash")
    nullableStringAdapter.toJson(writer, value_.launcherHash)

    writer.endObject()
  }
}
