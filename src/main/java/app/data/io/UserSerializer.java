/*
 * Encodes and decodes Envelope messages with a required string id at tag 1, a required int64
 * received at tag 2 and an optional int64 expires at tag 3. Fields with any other tag are kept as
 * raw bytes and written back on encode. encodedSize mirrors encode, so the two must change
 * together.
 */
package app.data.io;

import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import java.io.IOException;

public final class UserSerializer extends ProtoAdapter {
    public UserSerializer() {
        super(3, Envelope.class);
    }

    @Override
    public final int encodedSize(Object value) {
        Envelope envelope = (Envelope) value;
        // id and received are always counted, expires adds nothing when it is null, and the size
        // of the stored unknown bytes is added as is.
        return STRING.encodedSizeWithTag(1, envelope.id)
                + ProtoAdapter.INT64.encodedSizeWithTag(2, envelope.received)
                + (envelope.expires != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, envelope.expires) : 0)
                + envelope.unknownFields().size();
    }

    @Override
    public final Object decode(ProtoReader reader) {
        long token = reader.beginMessage();
        String id = null;
        Long received = null;
        Long expires = null;
        Buffer2 unknownBuffer = null;
        ProtoWriter unknownWriter = null;
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1)
                break;
            switch (tag) {
                case 1: {
                    long byteCount = reader.readByteCount();
                    id = reader.source.readUtf8(byteCount);
                    break;
                }
                case 2: received = reader.readVarint64(); break;
                case 3: expires = reader.readVarint64(); break;
                default:
                    // An unknown field is decoded by the raw adapter for its wire encoding and
                    // then re-encoded with its original tag, so its bytes survive a
                    // decode-then-encode round trip.
                    int encoding = reader.nextFieldEncoding;
                    Object value = DateHelper.rawProtoAdapter(encoding).decode(reader);
                    // The buffer and writer are created only when the first unknown field appears;
                    // a message with no unknown fields gets ByteString.EMPTY_BYTES.
                    if (unknownWriter == null) {
                        unknownBuffer = new Buffer2();
                        unknownWriter = new ProtoWriter(unknownBuffer);
                    }
                    try {
                        // the adapter may throw IOException without declaring it
                        if (false) {
                            throw (IOException) null;
                        }
                        DateHelper.rawProtoAdapter(encoding).encodeWithTag(unknownWriter, tag, value);
                    } catch (IOException e) {
                        throw new AssertionError();
                    }
                    break;
            }
        }
        reader.endMessage(token);
        // A message missing id or received produces no Envelope; both values and their names are
        // passed to DateHelper.checkRequiredFields.
        if (id == null || received == null) {
            DateHelper.checkRequiredFields(
                    id, "id",
                    received, "received");
            throw null;
        }
        ByteString unknownBytes = null;
        if (unknownBuffer != null) {
            // Reading bytes consumes a buffer, so the bytes are read from a clone and
            // unknownBuffer itself stays intact.
            Buffer2 buffer = unknownBuffer.clone();
            byte[] bytes = buffer.readByteArray();
            unknownBytes = new ByteString(bytes);
        }
        if (unknownBytes == null) {
            unknownBytes = ByteString.EMPTY_BYTES;
        }
        return new Envelope(id, received, expires, unknownBytes);
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) {
        Envelope envelope = (Envelope) value;
        STRING.encodeWithTag(writer, 1, envelope.id);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, envelope.received);
        if (envelope.expires != null)
            ProtoAdapter.INT64.encodeWithTag(writer, 3, envelope.expires);
        // Unknown bytes are written after the known fields, so a re-encoded message may order its
        // fields differently from the input.
        writer.buffer.setBytes(envelope.unknownFields());
    }
}
