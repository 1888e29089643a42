/*
 * Builds JSON text in memory: a JsonValueWriter writes into a StringWriter, and the fluent methods
 * beginObject, name, value and endObject emit tokens in call order while the writer's scopes list
 * tracks nesting. Strings, numbers and names go through the writer's own methods; beginObject and
 * endObject push and pop scopes and write braces directly. toString and writeTo flush the writer's
 * output before reading the StringWriter, so no buffered text is left out. Each IOException is
 * handed to DateHelper.throwUnchecked.
 */
package app.data.io;

import com.prirara.whatsapp.status.saver.download.model.helper.DateHelper;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

public final class JsonBuilder implements JsonWritable {

    public final StringWriter stringWriter;
    public final JsonValueWriter jsonWriter;

    public JsonBuilder() {
        stringWriter = new StringWriter();
        jsonWriter = new JsonValueWriter(stringWriter);
    }

    @Override
    public final void writeTo(Writer writer) {
        try {
            // Flush first so text still held in the writer's output reaches stringWriter before it
            // is copied.
            jsonWriter.out.flush();
            writer.write(stringWriter.toString());
        } catch (IOException e) {
            DateHelper.throwUnchecked(e);
            throw null;
        }
    }

    public final JsonBuilder beginObject() {
        try {
            JsonValueWriter writer = jsonWriter;
            JsonScope emptyObject = JsonScope.EMPTY_OBJECT;
            // beforeValue runs before the new scope is pushed, so it acts on the enclosing scope
            // rather than on the object being opened.
            writer.beforeValue(true);
            writer.scopes.add(emptyObject);
            writer.out.write("{");
            return this;
        } catch (IOException e) {
            DateHelper.throwUnchecked(e);
            throw null;
        }
    }

    public final JsonBuilder value(String value) {
        try {
            jsonWriter.writeString(value);
        } catch (IOException e) {
            DateHelper.throwUnchecked(e);
            throw null;
        }
        return this;
    }

    /**
     * Returns void, unlike value(String), so a long cannot be chained with further calls.
     */
    public final void value(long value) {
        try {
            JsonValueWriter writer = jsonWriter;
            writer.beforeValue(false);
            writer.out.write(Long.toString(value));
        } catch (IOException e) {
            DateHelper.throwUnchecked(e);
            throw null;
        }
    }

    public final void value(Number value) {
        try {
            jsonWriter.writeNumber(value);
        } catch (IOException e) {
            DateHelper.throwUnchecked(e);
            throw null;
        }
    }

    public final JsonBuilder endObject() {
        try {
            JsonValueWriter writer = jsonWriter;
            JsonScope emptyObject = JsonScope.EMPTY_OBJECT;
            JsonScope nonEmptyObject = JsonScope.NONEMPTY_OBJECT;
            // Only an object scope may be closed; any other scope on top raises
            // IllegalStateException listing all scopes, and with no open scope the get call throws
            // instead.
            JsonScope lastScope = (JsonScope) writer.scopes.get(writer.scopes.size() - 1);
            if (lastScope != nonEmptyObject && lastScope != emptyObject)
                throw new IllegalStateException("Nesting problem: " + writer.scopes);
            writer.scopes.remove(writer.scopes.size() - 1);
            writer.out.write("}");
            return this;
        } catch (IOException e) {
            DateHelper.throwUnchecked(e);
            throw null;
        }
    }

    public final JsonBuilder name(String name) {
        try {
            jsonWriter.writeName(name);
        } catch (IOException e) {
            DateHelper.throwUnchecked(e);
            throw null;
        }
        return this;
    }

    @Override
    public final String toString() {
        try {
            jsonWriter.out.flush();
            return stringWriter.toString();
        } catch (IOException e) {
            DateHelper.throwUnchecked(e);
            throw null;
        }
    }

}
