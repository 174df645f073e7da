/*
 * Sends JSON requests to the AI service and hands each reply to a listener. Every body starts from
 * baseBody (language and provider); questions also carry a history that chatHistory or
 * agentHistory filters and historyArray sorts and trims. Chat requests go through streamChat,
 * which reads the reply line by line and keeps runningChats up to date for isChatting. Other
 * requests go through call, which reads the whole reply as one string. A non-2xx reply becomes an
 * AiException carrying its status code; any other failure is reported with code -1.
 */
package com.yc.gloryfitpro.utils.gptapi;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yc.gloryfitpro.bean.aiwatch.AIAgentBean;
import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.RemaxLanguageUtils;
import com.yc.gloryfitpro.utils.gptapi.chat.AIImageListener;
import com.yc.gloryfitpro.utils.gptapi.chat.AIImageResult;
import com.yc.gloryfitpro.utils.gptapi.chat.AISimpleCallback;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2ChatListener;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextBean;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextListener;
import com.yc.gloryfitpro.utils.gptapi.chat.ChatResultListener;
import com.yc.gloryfitpro.utils.gptapi.voice.VoiceDecodeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Client of the AI service (chat, agents, speech to text, pictures). The service's base URL is the
 * system property gloryfitpro.ai.url (default http://localhost:8766/), read on every request.
 *
 * <p>Chat answers are streamed: the service sends one JSON object a line, each holding the whole
 * answer so far, the last one with "ended":1. Requests run on the io scheduler and every callback
 * comes on the main thread.
 */
public class GptApiUtils {
    private static final String TAG = "GptApiUtils";
    public static final String AI_URL_PROPERTY = "gloryfitpro.ai.url";
    public static final String DEFAULT_AI_URL = "http://localhost:8766/";
    /** Provider types: 1 the domestic service (Chinese), 2 the overseas one. */
    public static final int PROVIDER_DOMESTIC = 1;
    public static final int PROVIDER_OVERSEAS = 2;
    /** At most this many earlier questions go with a new one as its conversation. */
    private static final int MAX_HISTORY = 10;

    /**
     * Content type of every POST body built in postRequest; the charset tells OkHttp to encode the
     * Gson text as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static GptApiUtils instance;

    /**
     * One client serves all requests. The 60 s read timeout applies to each read, so a streamed
     * answer can run longer in total as long as every line arrives within 60 s.
     */
    private final OkHttpClient client;
    /**
     * Used both to write request bodies and to map answer pieces onto ChatBaseResult by field
     * name.
     */
    private final Gson gson = new Gson();
    /** Chats whose answer is still coming. */
    private final AtomicInteger runningChats = new AtomicInteger();

    private GptApiUtils() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Synchronized so that two threads calling at once cannot build two clients.
     */
    public static synchronized GptApiUtils getInstance() {
        if (instance == null) {
            instance = new GptApiUtils();
        }
        return instance;
    }

    /**
     * Which AI provider serves this user: the domestic one for a Chinese app language, the overseas
     * one otherwise.
     */
    public static int getAIProviderType() {
        // Uses the app language from RemaxLanguageUtils, while the "lang" field in baseBody comes
        // from Locale.getDefault; the two are worked out separately.
        return RemaxLanguageUtils.isChinese() ? PROVIDER_DOMESTIC : PROVIDER_OVERSEAS;
    }

    /** The service's base URL, ending with "/". */
    public static String getBaseUrl() {
        String url = System.getProperty(AI_URL_PROPERTY, DEFAULT_AI_URL);
        if (url == null || url.trim().isEmpty()) {
            url = DEFAULT_AI_URL;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    /** Whether an answer is still being streamed (one question at a time). */
    public boolean isChatting() {
        // One counter covers every stream. It stays above zero until each stream has had its ended
        // piece, its error or its completion.
        return runningChats.get() > 0;
    }

    // ---------------------------------------------------------------- chat

    /**
     * Asks the assistant. The earlier questions of the conversation (any order; the newest
     * {@value #MAX_HISTORY} answered ones are sent, oldest first) give the context.
     */
    public void chatWithBody(ChatGptDao dao, List<ChatGptDao> history, ChatResultListener listener) {
        JsonObject body = baseBody();
        // String.valueOf lets the ids go into the JSON as strings, whatever their numeric type.
        body.addProperty("qid", String.valueOf(dao.getQid()));
        body.addProperty("sessionId", String.valueOf(dao.getSessionId()));
        body.addProperty("question", dao.getQuestion());
        body.add("history", chatHistory(history));
        // No question listener and qid -1: a plain chat never treats a line as a recognised
        // question.
        streamChat("ai/chat", body, listener, null, -1);
    }

    /** Asks one agent; like chatWithBody, with the agent's code. */
    public void chatAgent(AIAgentChatDao dao, List<AIAgentChatDao> history, AIAgentBean agent, ChatResultListener listener) {
        JsonObject body = baseBody();
        body.addProperty("qid", String.valueOf(dao.getQid()));
        body.addProperty("sessionId", String.valueOf(dao.getSessionId()));
        body.addProperty("question", dao.getQuestion());
        // The given agent's code takes precedence; without an agent, the code stored on the dao is
        // sent.
        body.addProperty("aismartCode", agent != null ? agent.getAismartCode() : dao.getAiSmartCode());
        body.add("history", agentHistory(history));
        streamChat("ai/agent/chat", body, listener, null, -1);
    }

    /**
     * A spoken question (16 kHz mono 16-bit PCM or WAV file): the service recognises it, reports it
     * through resultQuestion with this qid, then answers it.
     */
    public void chatWithVoice(long qid, File audioFile, List<ChatGptDao> history, Audio2ChatListener listener) {
        JsonObject body = baseBody();
        body.addProperty("qid", String.valueOf(qid));
        body.add("history", chatHistory(history));
        // The whole file must be read before the request is built, so a read failure stops here.
        try {
            putAudio(body, audioFile);
        } catch (IOException e) {
            // Reported through the main thread, like every other callback. The early return skips
            // streamChat, so runningChats is never raised for this request.
            AndroidSchedulers.mainThread().scheduleDirect(() -> listener.onFail(-1, "cannot read " + audioFile + ": " + e.getMessage()));
            return;
        }
        // The same listener is passed twice, once for the answer pieces and once for the
        // recognised question.
        streamChat("ai/chat/voice", body, listener, listener, qid);
    }

    private void streamChat(String path, JsonObject body, ChatResultListener listener, Audio2ChatListener questionListener, long qid) {
        // Raised before subscribing so that isChatting is true at once. Each stream lowers it
        // exactly once, through the ended flag below.
        runningChats.incrementAndGet();
        Observable.<String>create(emitter -> {
            // Try-with-resources closes the response, and its stream, on every exit, including an
            // error reply or a disposed subscription.
            try (Response response = client.newCall(postRequest(path, body)).execute()) {
                ResponseBody responseBody = response.body();
                if (!response.isSuccessful() || responseBody == null) {
                    // errorMessage consumes the error body here, while the response is still open.
                    emitter.onError(new AiException(response.code(), errorMessage(response)));
                    return;
                }
                // Lines are decoded as UTF-8 and handed on as soon as each one arrives, so the
                // user sees the answer grow.
                BufferedReader reader = new BufferedReader(new InputStreamReader(responseBody.byteStream(), StandardCharsets.UTF_8));
                String line;
                // Reading stops once the observer is disposed. Blank lines carry no piece and are
                // skipped.
                while (!emitter.isDisposed() && (line = reader.readLine()) != null) {
                    if (!line.trim().isEmpty()) {
                        emitter.onNext(line);
                    }
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    // State of this one stream, touched only on the main thread. It records
                    // whether the counter has already been lowered.
                    private boolean ended;

                    @Override
                    public void onNext(String line) {
                        JsonObject piece;
                        try {
                            // A line that is not a JSON object is logged and dropped; the stream
                            // carries on with the next line.
                            piece = JsonParser.parseString(line).getAsJsonObject();
                        } catch (RuntimeException e) {
                            UteLog.e(TAG, "unreadable answer line: " + line);
                            return;
                        }
                        // Voice chats only: the recognised-question line goes to resultQuestion
                        // and never reaches onSuccess or the counter.
                        if (questionListener != null && piece.has("type") && "question".equals(piece.get("type").getAsString())) {
                            questionListener.resultQuestion(qid, string(piece, "question"));
                            return;
                        }
                        // Fields missing from the piece keep their defaults, so a piece without
                        // "ended" counts as not ended (0).
                        ChatBaseResult result = gson.fromJson(piece, ChatBaseResult.class);
                        ended = result.getEnded() == 1;
                        if (ended) {
                            // Lowered before onSuccess, so isChatting is already false when the
                            // listener handles the last piece.
                            runningChats.decrementAndGet();
                        }
                        listener.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error that comes after the last piece must not lower the counter a
                        // second time. Read failures such as a timeout arrive here as IOExceptions
                        // with code -1.
                        if (!ended) {
                            runningChats.decrementAndGet();
                        }
                        ended = true;
                        listener.onFail(code(e), message(e));
                    }

                    @Override
                    public void onComplete() {
                        // The stream closed without an ended piece. After a normal last piece,
                        // ended is true and nothing is reported.
                        if (!ended) {
                            ended = true;
                            runningChats.decrementAndGet();
                            listener.onFail(-1, "the answer stopped before its end");
                        }
                    }
                }).isDisposed();
    }

    // ---------------------------------------------------------------- speech to text

    /**
     * Speech to text of a recording (16 kHz mono 16-bit PCM, or a WAV file). An empty result
     * counts as a failure.
     */
    public void audio2TextByJson(boolean isAudio, File audioFile, Audio2TextListener listener) {
        JsonObject body = baseBody();
        try {
            putAudio(body, audioFile);
        } catch (IOException e) {
            // Same as in chatWithVoice: the failure still arrives on the main thread, and no
            // request is sent.
            AndroidSchedulers.mainThread().scheduleDirect(() -> listener.onFail(isAudio, -1, "cannot read " + audioFile + ": " + e.getMessage()));
            return;
        }
        post("ai/speech", body, new AISimpleCallback() {
            @Override
            public void onSuccess(String response) {
                String text = null;
                try {
                    // A reply that is not JSON, or has no "text", leaves text null, and that is
                    // treated as a failure below.
                    text = string(JsonParser.parseString(response).getAsJsonObject(), "text");
                } catch (RuntimeException ignored) {
                }
                if (TextUtils.isEmpty(text)) {
                    // Code 200 marks a request that succeeded over HTTP but recognised nothing, as
                    // distinct from HTTP errors and -1.
                    listener.onFail(isAudio, 200, "nothing recognised");
                } else {
                    listener.onSuccess(isAudio, new Audio2TextBean(text));
                }
            }

            @Override
            public void onFail(int code, String message) {
                listener.onFail(isAudio, code, message);
            }
        });
    }

    // ---------------------------------------------------------------- agents, styles, pictures

    /** The agents as a JSON array of {@link AIAgentBean}. */
    public void fetchAgentList(AISimpleCallback callback) {
        get("ai/agents", callback);
    }

    /** The watch-face picture styles as a JSON array of AIWatchStyleInfo. */
    public void getAIWatchStyleOverseas(AISimpleCallback callback) {
        get("ai/styles", callback);
    }

    /** A picture of the prompt in the style, width x height pixels (PNG). */
    public void aiImageWithBodyV3Overseas(String qid, String prompt, String style, int width, int height, AIImageListener listener) {
        JsonObject body = baseBody();
        body.addProperty("qid", qid);
        body.addProperty("prompt", prompt);
        body.addProperty("style", style);
        body.addProperty("width", width);
        body.addProperty("height", height);
        post("ai/image", body, new AISimpleCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JsonObject reply = JsonParser.parseString(response).getAsJsonObject();
                    // A missing "image" field, or one that is not valid base64, throws here and
                    // ends up in the catch below.
                    byte[] png = Base64.decode(string(reply, "image"), Base64.DEFAULT);
                    listener.onSuccess(new AIImageResult(string(reply, "qid"), string(reply, "prompt"), string(reply, "style"), png));
                } catch (RuntimeException e) {
                    // Code 200 again: the HTTP exchange worked, but the reply could not be used.
                    listener.onFail(200, "unreadable picture reply: " + e.getMessage());
                }
            }

            @Override
            public void onFail(int code, String message) {
                listener.onFail(code, message);
            }
        });
    }

    // ---------------------------------------------------------------- plumbing

    private void get(String path, AISimpleCallback callback) {
        // The base URL is read again for each request, so a changed system property applies to the
        // next call.
        call(new Request.Builder().url(getBaseUrl() + path).get().build(), callback);
    }

    private void post(String path, JsonObject body, AISimpleCallback callback) {
        call(postRequest(path, body), callback);
    }

    private Request postRequest(String path, JsonObject body) {
        return new Request.Builder().url(getBaseUrl() + path).post(RequestBody.create(JSON, gson.toJson(body))).build();
    }

    private void call(Request request, AISimpleCallback callback) {
        // responseBody.string() reads the whole reply into memory on the io thread and closes the
        // body; onNext therefore fires at most once.
        Observable.<String>create(emitter -> {
            try (Response response = client.newCall(request).execute()) {
                ResponseBody responseBody = response.body();
                if (!response.isSuccessful() || responseBody == null) {
                    emitter.onError(new AiException(response.code(), errorMessage(response)));
                    return;
                }
                emitter.onNext(responseBody.string());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The URL is logged before the callback runs, because AISimpleCallback's
                        // default onFail does nothing.
                        UteLog.e(TAG, request.url() + " failed: " + e);
                        callback.onFail(code(e), message(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }).isDisposed();
    }

    private JsonObject baseBody() {
        JsonObject body = new JsonObject();
        // A bare language code such as "en", without its country.
        body.addProperty("lang", Locale.getDefault().getLanguage());
        body.addProperty("provider", getAIProviderType());
        return body;
    }

    /** Audio as base64 with its format: "wav" for a RIFF file, else raw 16-bit PCM. */
    private void putAudio(JsonObject body, File audioFile) throws IOException {
        // The whole recording is held in memory, and base64 grows it by a third. One second of 16
        // kHz mono 16-bit audio is 32000 bytes, which becomes 42668 characters.
        byte[] audio = Files.readAllBytes(audioFile.toPath());
        // Only the first four bytes are checked for "RIFF". Anything shorter than the 12-byte RIFF
        // header is sent as pcm.
        boolean wav = audio.length >= 12 && audio[0] == 'R' && audio[1] == 'I' && audio[2] == 'F' && audio[3] == 'F';
        body.addProperty("format", wav ? "wav" : "pcm");
        body.addProperty("rate", VoiceDecodeUtils.BODY_RATE);
        // NO_WRAP keeps line breaks out of the base64 text inside the JSON string.
        body.addProperty("audio", Base64.encodeToString(audio, Base64.NO_WRAP));
    }

    private static JsonArray chatHistory(List<ChatGptDao> history) {
        List<String[]> pairs = new ArrayList<>();
        if (history != null) {
            for (ChatGptDao dao : history) {
                // Entries with role 2 are skipped, as are entries missing a question or a prompt.
                // The prompt is sent as the answer, and the timestamp is kept as text to sort by.
                if (dao.getRole() != 2 && !TextUtils.isEmpty(dao.getQuestion()) && !TextUtils.isEmpty(dao.getPrompt())) {
                    pairs.add(new String[]{String.valueOf(dao.getCalendarTimeStamp()), dao.getQuestion(), dao.getPrompt()});
                }
            }
        }
        return historyArray(pairs);
    }

    private static JsonArray agentHistory(List<AIAgentChatDao> history) {
        List<String[]> pairs = new ArrayList<>();
        if (history != null) {
            for (AIAgentChatDao dao : history) {
                if (dao.getRole() != 2 && !TextUtils.isEmpty(dao.getQuestion()) && !TextUtils.isEmpty(dao.getPrompt())) {
                    pairs.add(new String[]{String.valueOf(dao.getCalendarTimeStamp()), dao.getQuestion(), dao.getPrompt()});
                }
            }
        }
        return historyArray(pairs);
    }

    /** The newest MAX_HISTORY pairs, oldest first. */
    private static JsonArray historyArray(List<String[]> pairs) {
        // Timestamps are parsed back to numbers so that the sort is numeric rather than by text.
        pairs.sort((a, b) -> Long.compare(Long.parseLong(a[0]), Long.parseLong(b[0])));
        JsonArray array = new JsonArray();
        // Example: with 12 pairs the loop starts at 2 and sends indexes 2 to 11, which are the
        // newest 10, oldest first. With 4 pairs it starts at 0 and sends all of them.
        for (int i = Math.max(0, pairs.size() - MAX_HISTORY); i < pairs.size(); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("question", pairs.get(i)[1]);
            item.addProperty("answer", pairs.get(i)[2]);
            array.add(item);
        }
        return array;
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        // Returns null both for a missing field and for a JSON null.
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    /** The service's "message" of an error reply, or the HTTP status text. */
    private static String errorMessage(Response response) {
        // Any error while reading the body, or a body that is not a JSON object, falls through to
        // the status line. For example, a 503 reply with an HTML body gives "HTTP 503" followed by
        // the status text.
        try {
            ResponseBody body = response.body();
            if (body != null) {
                String text = body.string();
                JsonObject reply = JsonParser.parseString(text).getAsJsonObject();
                String message = string(reply, "message");
                if (!TextUtils.isEmpty(message)) {
                    return message;
                }
            }
        } catch (IOException | RuntimeException ignored) {
        }
        return "HTTP " + response.code() + " " + response.message();
    }

    private static int code(Throwable e) {
        // Network failures, timeouts and any other exception map to -1. Only a non-2xx reply
        // carries its HTTP status.
        return e instanceof AiException ? ((AiException) e).code : -1;
    }

    private static String message(Throwable e) {
        // Falls back to toString so that the listener never receives a null message.
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    /** A reply of the service other than 2xx. */
    private static final class AiException extends IOException {
        final int code;

        AiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
