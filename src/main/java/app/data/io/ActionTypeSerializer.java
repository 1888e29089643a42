/*
 * Converts Event constants to and from their integer wire form. encode and encodedSize both use
 * the constant's value field, and decode maps the int it reads back to a constant.
 */
package app.data.io;

public final class ActionTypeSerializer extends ProtoAdapter {
    public ActionTypeSerializer() {
        super(1, Event.class);
    }

    @Override
    public final int encodedSize(Object value) {
        return ProtoWriter.intSize(((Event) value).value);
    }

    @Override
    public final Object decode(ProtoReader reader) {
        int value = reader.readInt32();
        Event result;
        // Values 0 to 3 map to APP, CAMPAIGN, CUSTOM and USAGES. Any other number, such as 7,
        // leaves result null, and decode then throws UnknownEnumException with that number and
        // fieldName.
        switch (value) {
            case 0:
                result = Event.APP;
                break;
            case 1:
                result = Event.CAMPAIGN;
                break;
            case 2:
                result = Event.CUSTOM;
                break;
            case 3:
                result = Event.USAGES;
                break;
            default:
                result = null;
                break;
        }
        if (result == null)
            throw new UnknownEnumException(value, fieldName);
        return result;
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) {
        writer.writeInt(((Event) value).value);
    }
}
