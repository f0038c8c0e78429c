/*
 * Converts AuthenticationData to and from a JSON object keyed by its property names, where
 * username is required and every other key is optional. fromJson reads keys in any order into
 * locals and clears a mask bit for each of the two defaulted properties it sees. It then calls
 * either the plain constructor or a reflectively found defaults constructor that is cached after
 * first use. toJson writes all seventeen properties in declaration order, with one delegate
 * adapter per value type.
 */
package com.quadavex.ssom.common.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.util.Date

public class AuthenticationDataJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticationData>() {
  /**
   * Each name's index must line up with the when branches in fromJson; the deletion date is read
   * under pendingDeletionDate, and there are no refreshToken, email or scheduledDeletionAt keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username", "errorCode",
      "created", "accountId", "ahData", "loggedIntoAppie", "isMinor", "parentEmail",
      "isVerified", "regionId", "outputCode", "subscriptionLevel", "metricsGroups",
      "character", "messageCode", "pendingDeletionDate", "launcherHash")

  /**
   * This non-null delegate is used only for username; optional strings go through the nullable
   * delegate.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "errorCode")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "created")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "accountId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ahData")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "loggedIntoAppie")

  private val nullablePlayerTypeAdapter: JsonAdapter<PlayerType?> =
      moshi.adapter(PlayerType::class.java, emptySet(), "subscriptionLevel")

  private val nullableCharacterAdapter: JsonAdapter<Character?> = moshi.adapter(Character::class.java,
      emptySet(), "character")

  /**
   * Filled on the first parse that lacks a defaulted key, then reused by later calls.
   */
  @Volatile
  private var constructorRef: Constructor<AuthenticationData>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AuthenticationData").append(')') }

  public override fun fromJson(reader: JsonReader): AuthenticationData {
    var result0: String? = null
    var result1: Int? = null
    var result2: Date? = null
    var result3: Long? = null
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
    var result15: Date? = null
    var result16: String? = null
    // Bits 15 and 16 are cleared when pendingDeletionDate and launcherHash are read; the lower
    // bits stay set, but they are ignored because those parameters declare no defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null username fails at once, while an absent one is detected only after the whole
        // object is read, when the constructor argument is built.
        0 -> result0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)

        1 -> result1 = nullableIntAdapter.fromJson(reader)

        2 -> result2 = nullableDateAdapter.fromJson(reader)

        3 -> result3 = nullableLongAdapter.fromJson(reader)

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

        15 -> {
          result15 = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          result16 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with both optional keys read, -1 with bits 15 and 16 cleared is 0xfffe7fff and the
    // plain constructor runs. With only launcherHash read, the mask is 0xfffeffff, bit 15 stays
    // set, and pendingDeletionDate takes its declared default of null.
    if (mask0 == 0xfffe7fff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AuthenticationData(
        result0 ?: throw Util.missingProperty("username", "username", reader),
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
        result16
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<AuthenticationData> = this.constructorRef ?:
          AuthenticationData::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, Date::class.java, Long::class.javaObjectType,
          String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          String::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, PlayerType::class.java, String::class.java,
          Character::class.java, Int::class.javaObjectType, Date::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The lookup lists the seventeen property types plus the int mask and the marker type, and
      // the call passes mask0 and null for the marker. Any change to the type or order of
      // AuthenticationData's properties must be mirrored there, or the lookup fails at runtime.
      return localConstructor.newInstance(
        result0 ?: throw Util.missingProperty("username", "username", reader),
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
        mask0,
        null
      )
    }
  }

  /**
   * A null value throws instead of producing JSON null, so callers with nullable values need the
   * nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: AuthenticationData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)

    writer.name("errorCode")
    nullableIntAdapter.toJson(writer, value_.errorCode)

    writer.name("created")
    nullableDateAdapter.toJson(writer, value_.created)

    writer.name("accountId")
    nullableLongAdapter.toJson(writer, value_.accountId)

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

    writer.name("pendingDeletionDate")
    nullableDateAdapter.toJson(writer, value_.pendingDeletionDate)

    writer.name("launcherHash")
    nullableStringAdapter.toJson(writer, value_.launcherHash)

    writer.endObject()
  }
}
