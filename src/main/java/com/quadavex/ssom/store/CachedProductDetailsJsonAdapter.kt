/*
 * Converts CachedProductDetails to and from a JSON object for Moshi. fromJson matches each name
 * against options by index, reads each value with a per-type adapter and records in a bit mask
 * which of the two defaulted properties appeared. If both appeared, the object is built with the
 * plain constructor; otherwise the reflective defaults constructor is used, looked up once and
 * cached in constructorRef. toJson writes all nine properties in declaration order.
 */
package com.quadavex.ssom.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CachedProductDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CachedProductDetails>() {
  /**
   * Volatile so a constructor cached by one thread is seen by the others; a race costs at most a
   * second lookup.
   */
  @Volatile
  var constructorRef: Constructor<CachedProductDetails>? = null

  /**
   * The position of each name here is the index that selectName returns and that fromJson's when
   * branches on.
   */
  val options: JsonReader.Options = JsonReader.Options.of("productGroupId", "productId",
      "subProductId", "productType", "formattedPrice", "priceCurrencyCode", "priceDouble",
      "priceAmountMicros", "includesHorse")

  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "productGroupId")

  /**
   * Shares the String type with nullableStringAdapter; non-null is enforced by the throws in
   * fromJson.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "priceDouble")

  val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "priceAmountMicros")

  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "includesHorse")

  override fun fromJson(reader: JsonReader): CachedProductDetails {
    // Starts with every bit set; bit 0 stands for productGroupId and bit 2 for subProductId,
    // matching their constructor positions, and a cleared bit means the value was present in the
    // JSON.
    var mask0 = -1
    var productId: String? = null
    var productGroupId: String? = null
    var productType: String? = null
    var formattedPrice: String? = null
    var priceCurrencyCode: String? = null
    var priceDouble: Double? = null
    var priceAmountMicros: Long? = null
    var includesHorse: Boolean? = null
    var subProductId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          productGroupId = nullableStringAdapter.fromJson(reader)
          // Marks productGroupId as read
          mask0 = mask0 and 1.inv()
        }
        // An explicit JSON null for a required property fails here with unexpectedNull, while an
        // absent property fails later with missingProperty.
        1 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
            "productId", reader)
        2 -> {
          subProductId = nullableStringAdapter.fromJson(reader)
          // Marks subProductId as read
          mask0 = mask0 and 4.inv()
        }
        3 -> productType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productType",
            "productType", reader)
        // formattedPrice and priceAmountMicros have no defaults and take no mask bit, so both
        // absent and null end up as null.
        4 -> formattedPrice = nullableStringAdapter.fromJson(reader)
        5 -> priceCurrencyCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("priceCurrencyCode", "priceCurrencyCode", reader)
        6 -> priceDouble = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceDouble",
            "priceDouble", reader)
        7 -> priceAmountMicros = nullableLongAdapter.fromJson(reader)
        8 -> includesHorse = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("includesHorse",
            "includesHorse", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 and 2 cleared is ...11111010, which is -6, so this branch is taken only when
    // both defaulted properties were present.
    if (mask0 == -6) {
      // Both defaulted properties were read, so the primary constructor can be used
      return CachedProductDetails(
          productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
          productType = productType ?: throw Util.missingProperty("productType", "productType", reader),
          priceCurrencyCode = priceCurrencyCode ?: throw Util.missingProperty("priceCurrencyCode",
              "priceCurrencyCode", reader),
          priceDouble = priceDouble ?: throw Util.missingProperty("priceDouble", "priceDouble", reader),
          includesHorse = includesHorse ?: throw Util.missingProperty("includesHorse", "includesHorse",
              reader),
          productGroupId = productGroupId,
          subProductId = subProductId,
          formattedPrice = formattedPrice,
          priceAmountMicros = priceAmountMicros
      )
    }
    // Otherwise the synthetic defaults constructor fills in the missing properties
    val localConstructor: Constructor<CachedProductDetails> = this.constructorRef
        ?: CachedProductDetails::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Double::class.javaPrimitiveType, Long::class.javaObjectType,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The remaining set bits of mask0 tell the synthetic constructor which defaults to apply; for
    // example, with only productGroupId read the mask is -2, so subProductId gets its default
    // null. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        productGroupId,
        productId ?: throw Util.missingProperty("productId", "productId", reader),
        subProductId,
        productType ?: throw Util.missingProperty("productType", "productType", reader),
        formattedPrice,
        priceCurrencyCode ?: throw Util.missingProperty("priceCurrencyCode",
            "priceCurrencyCode", reader),
        priceDouble ?: throw Util.missingProperty("priceDouble", "priceDouble", reader),
        priceAmountMicros,
        includesHorse ?: throw Util.missingProperty("includesHorse", "includesHorse", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: CachedProductDetails?) {
    // A null value is rejected here; writing nullable values needs the nullSafe wrapper.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    // Properties are written in declaration order, with nullable ones going through the nullable
    // adapters.
    writer.name("productGroupId")
    nullableStringAdapter.toJson(writer, value.productGroupId)

    writer.name("productId")
    stringAdapter.toJson(writer, value.productId)

    writer.name("subProductId")
    nullableStringAdapter.toJson(writer, value.subProductId)

    writer.name("productType")
    stringAdapter.toJson(writer, value.productType)

    writer.name("formattedPrice")
    nullableStringAdapter.toJson(writer, value.formattedPrice)

    writer.name("priceCurrencyCode")
    stringAdapter.toJson(writer, value.priceCurrencyCode)

    writer.name("priceDouble")
    doubleAdapter.toJson(writer, value.priceDouble)

    writer.name("priceAmountMicros")
    nullableLongAdapter.toJson(writer, value.priceAmountMicros)

    writer.name("includesHorse")
    booleanAdapter.toJson(writer, value.includesHorse)

    writer.endObject()
  }

  /**
   * Names the adapter in debug output only.
   */
  override fun toString(): String = "GeneratedJsonAdapter(${"CachedProductDetails"})"
}
