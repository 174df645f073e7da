/* Stand-in for the app's AI service (not reachable here): a small HTTP server answering the app's chat, agent, speech-to-text and picture calls by plain work on their inputs. */
package ai;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start: {@code AiStandIn.start(port or 0)}, then point the app at {@link #getBaseUrl()} (system
 * property gloryfitpro.ai.url); {@link #stop()} at the end. Or run main (port from the argument or
 * gloryfitpro.ai.port, default 8766; host gloryfitpro.ai.host, default localhost).
 *
 * <p>Calls (JSON bodies; errors are {"code":N,"message":".."} with that HTTP status):
 * <ul>
 * <li>POST ai/chat {qid, question, history:[{question,answer}]}: the assistant's answer
 * ({@link AiAnswers}), streamed as one JSON object a line {qid, question, answerMessage (the answer
 * so far), contentId, ended (1 on the last line)}.</li>
 * <li>POST ai/agent/chat: the same with aismartCode naming the agent.</li>
 * <li>POST ai/chat/voice {qid, format pcm|wav, rate, audio (base64), history}: first a line
 * {type:"question", question} with what was heard, then the answer as for ai/chat; 422 when
 * nothing was heard.</li>
 * <li>POST ai/speech {format, rate, audio}: {code:0, text}; 422 when nothing was heard. Speech is
 * understood in the tone form of {@link ToneSpeech} only.</li>
 * <li>GET ai/agents: the agents (aismartCode, name, avatarUrl, presetGreet, presetQuiz).</li>
 * <li>GET ai/styles: the picture styles (style, name, sampleImages).</li>
 * <li>POST ai/image {qid, prompt, style, width, height}: {code:0, qid, prompt, style, image
 * (base64 PNG drawn by {@link PictureMaker})}; 400 for an empty prompt.</li>
 * <li>GET ai/style/NAME.png, ai/agent/CODE.png: sample pictures and avatars, drawn the same way.</li>
 * </ul>
 */
public final class AiStandIn {
    public static final int DEFAULT_PORT = 8766;
    public static final String PORT_PROPERTY = "gloryfitpro.ai.port";
    public static final String HOST_PROPERTY = "gloryfitpro.ai.host";
    /** Words in each streamed piece of an answer. */
    static final int WORDS_PER_PIECE = 4;

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Gson gson = new Gson();

    private AiStandIn(int port) throws IOException {
        String host = System.getProperty(HOST_PROPERTY, "localhost");
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ai-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        baseUrl = "http://" + host + ":" + server.getAddress().getPort() + "/";
    }

    /** Starts a server on the port (0: any free port). */
    public static AiStandIn start(int port) throws IOException {
        AiStandIn ai = new AiStandIn(port);
        ai.server.start();
        return ai;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** "http://localhost:PORT/", the value for the system property gloryfitpro.ai.url. */
    public String getBaseUrl() {
        return baseUrl;
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty(PORT_PROPERTY, String.valueOf(DEFAULT_PORT)));
        AiStandIn ai = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(ai::stop));
        System.out.println("AI stand-in at " + ai.getBaseUrl());
        new CountDownLatch(1).await();
    }

    /*---------------------------------- HTTP ----------------------------------*/

    private static final class Fail extends Exception {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        String method = ex.getRequestMethod();
        try {
            if ("POST".equals(method) && path.equals("ai/chat")) {
                JsonObject body = body(ex);
                stream(ex, body, null, text(body, "question"), null);
            } else if ("POST".equals(method) && path.equals("ai/agent/chat")) {
                JsonObject body = body(ex);
                String agent = text(body, "aismartCode");
                if (agentInfo(agent) == null) {
                    throw new Fail(404, "no agent " + agent);
                }
                stream(ex, body, agent, text(body, "question"), null);
            } else if ("POST".equals(method) && path.equals("ai/chat/voice")) {
                JsonObject body = body(ex);
                String heard = hear(body);
                stream(ex, body, null, heard, heard);
            } else if ("POST".equals(method) && path.equals("ai/speech")) {
                JsonObject reply = new JsonObject();
                reply.addProperty("code", 0);
                reply.addProperty("text", hear(body(ex)));
                sendJson(ex, 200, reply);
            } else if ("GET".equals(method) && path.equals("ai/agents")) {
                sendJson(ex, 200, agents());
            } else if ("GET".equals(method) && path.equals("ai/styles")) {
                sendJson(ex, 200, styles());
            } else if ("POST".equals(method) && path.equals("ai/image")) {
                sendJson(ex, 200, image(body(ex)));
            } else if ("GET".equals(method) && path.matches("ai/style/[\\w-]+\\.png")) {
                String key = path.substring("ai/style/".length(), path.length() - 4);
                send(ex, 200, "image/png", PictureMaker.draw(PictureMaker.style(key)[1], key, 240, 240));
            } else if ("GET".equals(method) && path.matches("ai/agent/[\\w-]+\\.png")) {
                String code = path.substring("ai/agent/".length(), path.length() - 4);
                String[] agent = agentInfo(code);
                if (agent == null) {
                    throw new Fail(404, "no agent " + code);
                }
                send(ex, 200, "image/png", PictureMaker.draw(agent[1].substring(0, 1), "ocean", 120, 120));
            } else {
                throw new Fail(404, "no such call: " + method + " " + path);
            }
        } catch (Fail f) {
            error(ex, f.status, f.getMessage());
        } catch (RuntimeException e) {
            error(ex, 400, "bad request: " + e.getMessage());
        } finally {
            ex.close();
        }
    }

    /** Streams the answer to the question, a line per piece; heard (if not null) goes first as the recognised question. */
    private void stream(HttpExchange ex, JsonObject body, String agent, String question, String heard) throws IOException, Fail {
        if (question == null || question.trim().isEmpty()) {
            throw new Fail(400, "no question");
        }
        String qid = text(body, "qid");
        List<String> history = new ArrayList<>();
        JsonElement h = body.get("history");
        if (h != null && h.isJsonArray()) {
            for (JsonElement item : h.getAsJsonArray()) {
                String q = text(item.getAsJsonObject(), "question");
                if (q != null) {
                    history.add(q);
                }
            }
        }
        String answer = AiAnswers.answer(agent, question, history);
        ex.getResponseHeaders().set("Content-Type", "application/x-ndjson; charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = ex.getResponseBody()) {
            if (heard != null) {
                JsonObject line = new JsonObject();
                line.addProperty("type", "question");
                line.addProperty("qid", qid);
                line.addProperty("question", heard);
                writeLine(out, line);
            }
            List<String> pieces = AiAnswers.pieces(answer, WORDS_PER_PIECE);
            for (int i = 0; i < pieces.size(); i++) {
                JsonObject line = new JsonObject();
                line.addProperty("qid", qid);
                line.addProperty("question", question);
                line.addProperty("answerMessage", pieces.get(i));
                line.addProperty("contentId", "c" + qid);
                line.addProperty("ended", i == pieces.size() - 1 ? 1 : 0);
                writeLine(out, line);
            }
        }
    }

    private void writeLine(OutputStream out, JsonObject line) throws IOException {
        out.write((gson.toJson(line) + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** What the audio of the body says (tone speech), or 422. */
    private String hear(JsonObject body) throws Fail {
        String audio = text(body, "audio");
        if (audio == null || audio.isEmpty()) {
            throw new Fail(400, "no audio");
        }
        byte[] bytes = Base64.getMimeDecoder().decode(audio);
        int rate = body.has("rate") ? body.get("rate").getAsInt() : 16000;
        short[] pcm;
        if ("wav".equals(text(body, "format"))) {
            int[] rateOut = {rate};
            pcm = wavSamples(bytes, rateOut);
            rate = rateOut[0];
        } else {
            pcm = samples(bytes, 0, bytes.length, 1);
        }
        String text = ToneSpeech.decode(pcm, rate);
        if (text.isEmpty()) {
            throw new Fail(422, "no speech heard in the audio");
        }
        return text;
    }

    /** 16-bit little-endian samples (the first channel of each frame). */
    private static short[] samples(byte[] bytes, int from, int length, int channels) {
        ByteBuffer b = ByteBuffer.wrap(bytes, from, length).order(ByteOrder.LITTLE_ENDIAN);
        short[] pcm = new short[length / 2 / channels];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = b.getShort();
            for (int c = 1; c < channels; c++) {
                b.getShort();
            }
        }
        return pcm;
    }

    /** The samples of a 16-bit PCM WAV file; rate[0] gets its sample rate. */
    private static short[] wavSamples(byte[] wav, int[] rate) throws Fail {
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        int channels = 1;
        int bits = 16;
        int at = 12;
        while (at + 8 <= wav.length) {
            String id = new String(wav, at, 4, StandardCharsets.US_ASCII);
            int size = b.getInt(at + 4);
            if (id.equals("fmt ")) {
                channels = b.getShort(at + 10);
                rate[0] = b.getInt(at + 12);
                bits = b.getShort(at + 22);
            } else if (id.equals("data")) {
                if (bits != 16) {
                    throw new Fail(415, "only 16-bit WAV is understood");
                }
                return samples(wav, at + 8, Math.min(size, wav.length - at - 8), Math.max(1, channels));
            }
            at += 8 + size + (size & 1);
        }
        throw new Fail(400, "no data chunk in the WAV file");
    }

    private JsonObject image(JsonObject body) throws Fail {
        String prompt = text(body, "prompt");
        if (prompt == null || prompt.trim().isEmpty()) {
            throw new Fail(400, "no prompt");
        }
        String style = PictureMaker.style(text(body, "style"))[0];
        int width = body.has("width") ? body.get("width").getAsInt() : 466;
        int height = body.has("height") ? body.get("height").getAsInt() : 466;
        if (width <= 0 || height <= 0 || width > 2048 || height > 2048) {
            throw new Fail(400, "size " + width + "x" + height + " out of range");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("qid", text(body, "qid"));
        reply.addProperty("prompt", prompt.trim());
        reply.addProperty("style", style);
        reply.addProperty("image", Base64.getEncoder().encodeToString(PictureMaker.draw(prompt.trim(), style, width, height)));
        return reply;
    }

    /** code, name, greeting, sample questions separated by '|'. */
    private static final String[][] AGENTS = {
            {AiAnswers.ASSISTANT, "Assistant", "Ask me anything; I answer from what you write.",
                    "What is 12 * 7?|What time is it?|How long is this question?"},
            {AiAnswers.CALCULATOR, "Calculator", "Give me a sum and I work it out.",
                    "(3 + 4) * 5|2 ^ 10 - 24|100 / 8"},
            {AiAnswers.TEXT_TOOLS, "Text tools", "Send me a text: I count it, sort its words and spell it backwards.",
                    "the quick brown fox jumps over the lazy dog|never odd or even"},
    };

    private static String[] agentInfo(String code) {
        for (String[] a : AGENTS) {
            if (a[0].equals(code)) {
                return a;
            }
        }
        return null;
    }

    private JsonArray agents() {
        JsonArray array = new JsonArray();
        for (String[] a : AGENTS) {
            JsonObject agent = new JsonObject();
            agent.addProperty("aismartCode", a[0]);
            agent.addProperty("name", a[1]);
            agent.addProperty("avatarUrl", baseUrl + "ai/agent/" + a[0] + ".png");
            agent.addProperty("presetGreet", a[2]);
            JsonArray quiz = new JsonArray();
            for (String q : a[3].split("\\|")) {
                quiz.add(q);
            }
            agent.add("presetQuiz", quiz);
            array.add(agent);
        }
        return array;
    }

    private JsonArray styles() {
        JsonArray array = new JsonArray();
        for (String[] s : PictureMaker.STYLES) {
            JsonObject style = new JsonObject();
            style.addProperty("style", s[0]);
            style.addProperty("name", s[1]);
            JsonArray samples = new JsonArray();
            samples.add(baseUrl + "ai/style/" + s[0] + ".png");
            style.add("sampleImages", samples);
            array.add(style);
        }
        return array;
    }

    private static JsonObject body(HttpExchange ex) throws IOException, Fail {
        try (InputStream in = ex.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonElement json = JsonParser.parseString(text);
            if (!json.isJsonObject()) {
                throw new Fail(400, "the body is not a JSON object");
            }
            return json.getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, "the body is not JSON");
        }
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private void error(HttpExchange ex, int status, String message) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", status);
        reply.addProperty("message", message);
        sendJson(ex, status, reply);
    }

    private void sendJson(HttpExchange ex, int status, JsonElement reply) throws IOException {
        send(ex, status, "application/json", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
