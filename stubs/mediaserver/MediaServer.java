// Stand-in for the app's media server (not available): JDK HttpServer on localhost answering the two
// API calls from catalogue.tsv and serving the clips, which it makes at start with the machine's ffmpeg.
package mediaserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaServer {
    public static final int DEFAULT_PORT = 8787;
    private static final String[][] CLIPS = {{"clip1", "testsrc", "440"}, {"clip2", "smptebars", "660"}, {"clip3", "rgbtestsrc", "880"}};
    private static HttpServer server;

    /** java mediaserver.MediaServer [port]: serves until stopped. */
    public static void main(String[] args) throws Exception {
        System.out.println("media server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT));
    }

    /** Starts the server once on localhost:port and returns its base address; a port already served is taken as this server. */
    public static synchronized String start(int port) throws IOException, InterruptedException {
        String base = "http://localhost:" + port + "/";
        if (server != null) return base;
        File clips = makeClips();
        Map<String, List<Map<String, String>>> lists = new HashMap<>();
        Map<String, String> urls = new HashMap<>();
        for (String line : Files.readAllLines(new File("stubs/mediaserver/catalogue.tsv").toPath())) {
            if (line.startsWith("#") || line.isBlank()) continue;
            String[] f = line.split("\t");
            Map<String, String> video = new LinkedHashMap<>();
            video.put("vid", f[1]);
            video.put("title", f[2]);
            video.put("desc", f[3]);
            video.put("url", base + "clips/" + f[4] + ".mp4");
            lists.computeIfAbsent(f[0], k -> new ArrayList<>()).add(video);
            urls.put(f[1], video.get("url"));
        }
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        } catch (BindException e) {
            return base;
        }
        server.createContext("/api/v1/getVideos", ex -> {
            List<Map<String, String>> list = lists.get(query(ex.getRequestURI(), "pid"));
            json(ex, list == null ? answer(404, "unknown pid") : answer(200, Map.of("lists", list)));
        });
        server.createContext("/api/v1/getVideoUrl", ex -> {
            String url = urls.get(query(ex.getRequestURI(), "vid"));
            json(ex, url == null ? answer(404, "unknown vid") : answer(200, url));
        });
        server.createContext("/clips/", ex -> {
            File clip = new File(clips, new File(ex.getRequestURI().getPath()).getName());
            if (!clip.isFile()) {
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                send(ex, 200, "video/mp4", Files.readAllBytes(clip.toPath()));
            }
        });
        server.start();
        return base;
    }

    /** Three-second clips with picture and sound, made once into the temp folder. */
    private static File makeClips() throws IOException, InterruptedException {
        File dir = new File(System.getProperty("java.io.tmpdir"), "mediaserver-clips");
        dir.mkdirs();
        for (String[] clip : CLIPS) {
            File file = new File(dir, clip[0] + ".mp4");
            if (file.isFile() && file.length() > 0) continue;
            int exit = new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", clip[1] + "=duration=3:size=320x240:rate=15",
                    "-f", "lavfi", "-i", "sine=frequency=" + clip[2] + ":duration=3", "-c:v", "libx264", "-pix_fmt", "yuv420p",
                    "-c:a", "aac", "-shortest", file.getPath())
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
            if (exit != 0) throw new IOException("ffmpeg could not make " + file);
        }
        return dir;
    }

    private static Map<String, Object> answer(int code, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put(code == 200 ? "data" : "msg", data);
        return answer;
    }

    private static String query(URI uri, String name) {
        String query = uri.getRawQuery();
        if (query == null) return null;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals(name) && kv.length == 2) return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
        }
        return null;
    }

    private static void json(HttpExchange ex, Object body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
