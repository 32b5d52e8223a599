// Part of the backend stand-in (see StubServer): reads a handler's seed data from stubs/server/data/<name>.json.
package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class Seed {
    private Seed() {
    }

    public static JsonObject load(String name) {
        Path file = Path.of(System.getProperty("stub.data", "stubs/server/data"), name + ".json");
        try {
            return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed data " + file, e);
        }
    }
}
