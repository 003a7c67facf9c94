// Stand-in for MarkdownView (br.tiagohm.markdownview), which no reachable registry serves.
// A WebView that shows a Markdown file: the file is turned into simple HTML (headings, lists,
// quotes, code blocks, emphasis, code spans and links) and loaded.
package br.tiagohm.markdownview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class MarkdownView extends WebView {

    public MarkdownView(Context context) {
        super(context);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadMarkdownFromFile(File file) {
        String markdown;
        try {
            markdown = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            markdown = "";
        }
        loadMarkdown(markdown);
    }

    public void loadMarkdown(String markdown) {
        // No stylesheet is added, so the page shows in the WebView's default look, unlike the
        // library, which styles its output with CSS.
        loadDataWithBaseURL(null, toHtml(markdown), "text/html", "UTF-8", null);
    }

    /**
     * Tables, strikethrough and other syntax not matched below come out as plain paragraphs in
     * this stub, unlike the library, which renders them. A heading also needs no space after the
     * hashes here.
     */
    static String toHtml(String markdown) {
        StringBuilder html = new StringBuilder("<html><body>");
        boolean inCode = false;
        String list = null;
        for (String line : markdown.split("\r?\n", -1)) {
            if (line.trim().startsWith("```")) {
                html.append(inCode ? "</code></pre>" : "<pre><code>");
                inCode = !inCode;
                continue;
            }
            if (inCode) {
                html.append(TextUtils.htmlEncode(line)).append('\n');
                continue;
            }
            String trimmed = line.trim();
            String item = null;
            String kind = null;
            if (trimmed.matches("[-*+] .*")) {
                kind = "ul";
                item = trimmed.substring(2);
            } else if (trimmed.matches("\\d+\\. .*")) {
                kind = "ol";
                item = trimmed.substring(trimmed.indexOf(' ') + 1);
            }
            if (list != null && !list.equals(kind)) {
                html.append("</").append(list).append('>');
                list = null;
            }
            if (item != null) {
                if (list == null) {
                    html.append('<').append(kind).append('>');
                    list = kind;
                }
                html.append("<li>").append(inline(item)).append("</li>");
            } else if (trimmed.startsWith("#")) {
                int level = 0;
                while (level < trimmed.length() && level < 6 && trimmed.charAt(level) == '#') {
                    level++;
                }
                html.append("<h").append(level).append('>').append(inline(trimmed.substring(level).trim()))
                        .append("</h").append(level).append('>');
            } else if (trimmed.startsWith(">")) {
                html.append("<blockquote>").append(inline(trimmed.substring(1).trim())).append("</blockquote>");
            } else if (trimmed.matches("(-{3,}|\\*{3,}|_{3,})")) {
                html.append("<hr/>");
            } else if (!trimmed.isEmpty()) {
                html.append("<p>").append(inline(trimmed)).append("</p>");
            }
        }
        if (list != null) {
            html.append("</").append(list).append('>');
        }
        if (inCode) {
            html.append("</code></pre>");
        }
        return html.append("</body></html>").toString();
    }

    private static String inline(String text) {
        return TextUtils.htmlEncode(text)
                .replaceAll("`([^`]+)`", "<code>$1</code>")
                .replaceAll("\\*\\*([^*]+)\\*\\*", "<b>$1</b>")
                .replaceAll("\\*([^*]+)\\*", "<i>$1</i>")
                .replaceAll("!\\[([^\\]]*)\\]\\(([^)]+)\\)", "<img alt=\"$1\" src=\"$2\"/>")
                .replaceAll("\\[([^\\]]+)\\]\\(([^)]+)\\)", "<a href=\"$2\">$1</a>");
    }
}
