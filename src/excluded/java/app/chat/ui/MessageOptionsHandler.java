/*
 * Holds one object in str: either a message type or a JsonEncoderBuilder, depending on which
 * constructor ran. Readers must check its type before casting.
 */
package app.chat.ui;

import json.JsonEncoderBuilder;
import zendesk.classic.messaging.ui.c_2;

public final class MessageOptionsHandler {
    public final Object str;

    public MessageOptionsHandler(c_2.a_2 messageType, String messageId) {
        str = messageType;
    }

    public MessageOptionsHandler(JsonEncoderBuilder jsonEncoder) {
        str = jsonEncoder;
    }
}
