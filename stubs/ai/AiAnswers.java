/* Stand-in for the app's AI service (not reachable here): how it answers, worked out from each question alone. */
package ai;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The answers, all made from the question (and the conversation before it), no canned texts:
 * <ul>
 * <li>assistant: repeats the question, works out any sum in it, gives the clock time when asked
 * for the time or date, counts its words and names the longest, and recalls the previous question
 * of the conversation;</li>
 * <li>calculator: works out every sum in the question (+ - * / ^ and brackets);</li>
 * <li>text tools: counts words and characters, sorts the words and spells the text backwards.</li>
 * </ul>
 */
public final class AiAnswers {
    public static final String ASSISTANT = "assistant";
    public static final String CALCULATOR = "calculator";
    public static final String TEXT_TOOLS = "texttools";

    private static final Pattern SUM = Pattern.compile("[-+]?[(\\d][\\d\\s.+\\-*/^()]*");
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{N}']+");

    private AiAnswers() {
    }

    /** The answer of the agent (null or unknown: the assistant). history: earlier questions, oldest first. */
    public static String answer(String agent, String question, List<String> history) {
        String q = question == null ? "" : question.trim();
        if (CALCULATOR.equals(agent)) {
            return calculator(q);
        } else if (TEXT_TOOLS.equals(agent)) {
            return textTools(q);
        }
        return assistant(q, history);
    }

    static String assistant(String q, List<String> history) {
        StringBuilder answer = new StringBuilder("You asked: \"").append(q).append("\".");
        for (String sum : sums(q)) {
            answer.append(' ').append(sum);
        }
        String lower = q.toLowerCase(Locale.ROOT);
        if (lower.contains("time") || lower.contains("date") || lower.contains("today")
                || q.contains("时间") || q.contains("几点") || q.contains("日期")) {
            answer.append(" It is ").append(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date())).append(" here.");
        }
        List<String> words = words(q);
        if (!words.isEmpty()) {
            String longest = words.get(0);
            for (String w : words) {
                if (w.length() > longest.length()) {
                    longest = w;
                }
            }
            answer.append(" Your question has ").append(words.size()).append(words.size() == 1 ? " word" : " words")
                    .append("; the longest is \"").append(longest).append("\".");
        }
        if (history != null && !history.isEmpty()) {
            answer.append(" Before this you asked \"").append(history.get(history.size() - 1)).append("\"");
            if (history.size() > 1) {
                answer.append(" and ").append(history.size() - 1).append(history.size() == 2 ? " other question" : " other questions");
            }
            answer.append('.');
        }
        return answer.toString();
    }

    static String calculator(String q) {
        List<String> sums = sums(q);
        if (sums.isEmpty()) {
            return "I found no sum in \"" + q + "\". Write one like 3 + 4 * 2.";
        }
        return String.join(" ", sums);
    }

    static String textTools(String q) {
        List<String> words = words(q);
        List<String> sorted = new ArrayList<>(words);
        sorted.sort(String.CASE_INSENSITIVE_ORDER);
        return words.size() + (words.size() == 1 ? " word, " : " words, ") + q.length() + " characters. Sorted: "
                + String.join(" ", sorted) + ". Backwards: " + new StringBuilder(q).reverse() + ".";
    }

    static List<String> words(String q) {
        List<String> words = new ArrayList<>();
        Matcher m = WORD.matcher(q);
        while (m.find()) {
            words.add(m.group());
        }
        return words;
    }

    /** "expression = value." for every sum in the text (an expression with a digit and an operator). */
    static List<String> sums(String q) {
        List<String> out = new ArrayList<>();
        Matcher m = SUM.matcher(q);
        while (m.find()) {
            String expr = m.group().trim();
            while (expr.endsWith(".") || expr.endsWith("(")) {
                expr = expr.substring(0, expr.length() - 1).trim();
            }
            if (!expr.matches(".*\\d.*") || !expr.substring(1).matches(".*[-+*/^].*")) {
                continue;
            }
            try {
                double value = new Calc(expr).parse();
                out.add(expr.replaceAll("\\s+", " ") + " = " + format(value) + ".");
            } catch (IllegalArgumentException | ArithmeticException e) {
                out.add(expr.replaceAll("\\s+", " ") + " cannot be worked out (" + e.getMessage() + ").");
            }
        }
        return out;
    }

    static String format(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15) {
            return String.valueOf((long) value);
        }
        String s = String.format(Locale.US, "%.6f", value);
        return s.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    /** Pieces of an answer as streamed: the answer cut after every few words, each piece the text so far. */
    public static List<String> pieces(String answer, int wordsPerPiece) {
        List<String> pieces = new ArrayList<>();
        List<String> tokens = Arrays.asList(answer.split("(?<= )"));
        StringBuilder so = new StringBuilder();
        for (int i = 0; i < tokens.size(); i++) {
            so.append(tokens.get(i));
            if ((i + 1) % wordsPerPiece == 0 && i + 1 < tokens.size()) {
                pieces.add(so.toString().trim());
            }
        }
        pieces.add(answer);
        return pieces;
    }

    /** Recursive-descent arithmetic: + - * / ^, unary minus, brackets. */
    private static final class Calc {
        private final String s;
        private int pos;

        Calc(String s) {
            this.s = s.replaceAll("\\s+", "");
        }

        double parse() {
            double v = sum();
            if (pos != s.length()) {
                throw new IllegalArgumentException("unexpected '" + s.charAt(pos) + "'");
            }
            return v;
        }

        private double sum() {
            double v = product();
            while (pos < s.length() && (s.charAt(pos) == '+' || s.charAt(pos) == '-')) {
                char op = s.charAt(pos++);
                double r = product();
                v = op == '+' ? v + r : v - r;
            }
            return v;
        }

        private double product() {
            double v = power();
            while (pos < s.length() && (s.charAt(pos) == '*' || s.charAt(pos) == '/')) {
                char op = s.charAt(pos++);
                double r = power();
                if (op == '/' && r == 0) {
                    throw new ArithmeticException("division by zero");
                }
                v = op == '*' ? v * r : v / r;
            }
            return v;
        }

        private double power() {
            double v = unary();
            if (pos < s.length() && s.charAt(pos) == '^') {
                pos++;
                v = Math.pow(v, power());
            }
            return v;
        }

        private double unary() {
            if (pos < s.length() && (s.charAt(pos) == '-' || s.charAt(pos) == '+')) {
                return s.charAt(pos++) == '-' ? -unary() : unary();
            }
            if (pos < s.length() && s.charAt(pos) == '(') {
                pos++;
                double v = sum();
                if (pos >= s.length() || s.charAt(pos) != ')') {
                    throw new IllegalArgumentException("missing ')'");
                }
                pos++;
                return v;
            }
            int start = pos;
            while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.')) {
                pos++;
            }
            if (start == pos) {
                throw new IllegalArgumentException(pos < s.length() ? "unexpected '" + s.charAt(pos) + "'" : "missing number");
            }
            return Double.parseDouble(s.substring(start, pos));
        }
    }
}
