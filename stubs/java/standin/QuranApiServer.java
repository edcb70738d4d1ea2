/*
 * Stand-in for the Quran web API (https://api.alquran.cloud, which api.QuranApi calls): a small HTTP server
 * on this machine. GET /v1/quran/{edition} answers the edition the path names from the data file
 * stubs/data/quran/{edition}.json (a few surahs); ayahs of an audio edition get links to recitation files
 * that this server serves itself (GET /audio/{edition}/{ayah number}.wav, a short generated tone).
 * Unknown editions and ayahs get 404. Run it alone: see README.md, "Stand-ins".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QuranApiServer {
    private static final String[] SURAH_KEYS = {"number", "name", "englishName", "englishNameTranslation", "revelationType"};
    private static final String[] AYAH_KEYS = {"juz", "manzil", "page", "ruku", "hizbQuarter"};
    /**
     * Only identifiers of lowercase letters around one dot match, so editions the real service
     * offers under other forms, such as quran-uthmani, get 404 here.
     */
    private static final Pattern EDITION = Pattern.compile("/v1/quran/([a-z]+\\.[a-z]+)/?");
    private static final Pattern AUDIO = Pattern.compile("/audio/([a-z]+\\.[a-z]+)/(\\d+)\\.wav");

    private final HttpServer server;

    private QuranApiServer(HttpServer server) {
        this.server = server;
    }

    public static QuranApiServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        QuranApiServer self = new QuranApiServer(server);
        server.createContext("/v1/quran/", self::edition);
        server.createContext("/audio/", self::audio);
        server.start();
        return self;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void edition(HttpExchange exchange) throws IOException {
        Matcher m = EDITION.matcher(exchange.getRequestURI().getPath());
        JsonObject file = m.matches() ? load(m.group(1)) : null;
        if (file == null) {
            send(exchange, 404, "application/json", "{\"code\":404,\"status\":\"NOT FOUND\",\"data\":\"Edition not found\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String edition = m.group(1);
        boolean audio = "audio".equals(file.getAsJsonObject("edition").get("format").getAsString());
        JsonArray surahs = new JsonArray();
        for (JsonElement element : file.getAsJsonArray("surahs")) {
            JsonObject in = element.getAsJsonObject();
            JsonObject surah = new JsonObject();
            for (String key : SURAH_KEYS) surah.add(key, in.get(key));
            JsonArray ayahs = new JsonArray();
            int number = in.get("firstAyah").getAsInt();
            int numberInSurah = 1;
            for (JsonElement text : in.getAsJsonArray("ayahs")) {
                JsonObject ayah = new JsonObject();
                ayah.addProperty("number", number);
                ayah.add("text", text);
                ayah.addProperty("numberInSurah", numberInSurah++);
                for (String key : AYAH_KEYS) ayah.add(key, in.get(key));
                if (audio) {
                    // Links lead back to this server's generated WAV tones instead of MP3
                    // recitations. audio() matches on the path alone, so the bitrate query is
                    // dropped and the secondary link fetches the same file.
                    String link = baseUrl() + "audio/" + edition + "/" + number + ".wav";
                    ayah.addProperty("audio", link);
                    JsonArray secondary = new JsonArray();
                    secondary.add(link + "?bitrate=64");
                    ayah.add("audioSecondary", secondary);
                }
                ayahs.add(ayah);
                number++;
            }
            surah.add("ayahs", ayahs);
            surahs.add(surah);
        }
        JsonObject data = new JsonObject();
        data.add("surahs", surahs);
        data.add("edition", file.get("edition"));
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.addProperty("status", "OK");
        body.add("data", data);
        send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A recitation file: 0.3 s of a tone (8 kHz, 8-bit mono WAV) whose pitch follows the ayah number. */
    private void audio(HttpExchange exchange) throws IOException {
        Matcher m = AUDIO.matcher(exchange.getRequestURI().getPath());
        if (!m.matches() || !hasAudioAyah(m.group(1), Integer.parseInt(m.group(2)))) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int rate = 8000, samples = 2400, hz = 300 + Integer.parseInt(m.group(2)) % 20 * 20;
        ByteArrayOutputStream wav = new ByteArrayOutputStream();
        wav.write("RIFF".getBytes(StandardCharsets.US_ASCII));
        writeInt(wav, 36 + samples, 4);
        wav.write("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        writeInt(wav, 16, 4);
        writeInt(wav, 1, 2); // PCM
        writeInt(wav, 1, 2); // mono
        writeInt(wav, rate, 4);
        writeInt(wav, rate, 4); // bytes per second
        writeInt(wav, 1, 2); // block align
        writeInt(wav, 8, 2); // bits per sample
        wav.write("data".getBytes(StandardCharsets.US_ASCII));
        writeInt(wav, samples, 4);
        for (int i = 0; i < samples; i++) {
            wav.write(128 + (int) (60 * Math.sin(2 * Math.PI * hz * i / rate)));
        }
        send(exchange, 200, "audio/wav", wav.toByteArray());
    }

    private boolean hasAudioAyah(String edition, int number) {
        JsonObject file = load(edition);
        if (file == null || !"audio".equals(file.getAsJsonObject("edition").get("format").getAsString())) return false;
        for (JsonElement element : file.getAsJsonArray("surahs")) {
            JsonObject surah = element.getAsJsonObject();
            int first = surah.get("firstAyah").getAsInt();
            if (number >= first && number < first + surah.getAsJsonArray("ayahs").size()) return true;
        }
        return false;
    }

    private static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write(value >> (8 * i) & 0xff);
    }

    /** The edition's data file (stubs/data/quran/, on the class path under standin/quran/), or null. */
    private static JsonObject load(String edition) {
        InputStream in = QuranApiServer.class.getResourceAsStream("/standin/quran/" + edition + ".json");
        if (in == null) return null;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            return null;
        }
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Quran API stand-in at " + start().baseUrl());
    }
}
