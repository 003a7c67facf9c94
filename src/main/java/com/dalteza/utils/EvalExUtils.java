/*
 * Evaluates form formulas in exact decimal arithmetic. validateEvl screens the text with a
 * whitelist pattern. calculateEvl strips whitespace and runs a recursive descent Parser whose
 * three mutually recursive methods advance a shared pos, giving * and / precedence over + and -.
 */
package com.dalteza.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.regex.Pattern;

/**
 * Desc:表单公式计算。公式里的字段写作 $字段id$，替换成数值后只剩数字、+ - * / 和括号才能计算
 */
public class EvalExUtils {

    /** 公式中引用字段的写法 $id$ */
    public static final String formulaPartten = "\\$[^$]+\\$";

    /**
     * Allows only digits, dots, + - * /, parentheses and whitespace; structure is not checked, so
     * "1++" passes here and is left to the parser.
     */
    private static final Pattern VALID = Pattern.compile("^[0-9.+\\-*/()\\s]+$");

    /** 是否可以计算：非空，字段都已替换，只含数字、运算符和括号 */
    public static boolean validateEvl(String expression) {
        return !TextUtils.isEmpty(expression) && VALID.matcher(expression).matches();
    }

    /** 计算结果（BigDecimal 的普通写法），表达式有误或除以 0 时为 null */
    public static String calculateEvl(String expression) {
        try {
            Parser parser = new Parser(expression.replaceAll("\\s", ""));
            BigDecimal result = parser.parseExpression();
            // Unconsumed input means malformed text, e.g. "2)3" stops after 2 at pos 1 of 3, so
            // the result is null.
            if (parser.pos != parser.text.length()) return null;
            // stripTrailingZeros with toPlainString turns 2.50 into 2.5 and keeps 100 as 100
            // rather than 1E+2.
            return result.stripTrailingZeros().toPlainString();
        } catch (ArithmeticException | NumberFormatException | IndexOutOfBoundsException e) {
            return null;
        }
    }

    /** 递归下降：expression = term {(+|-) term}，term = factor {(*|/) factor}，factor = [-] (数字 | (expression)) */
    private static class Parser {
        final String text;
        int pos;

        Parser(String text) {
            this.text = text;
        }

        BigDecimal parseExpression() {
            BigDecimal value = parseTerm();
            while (pos < text.length() && (text.charAt(pos) == '+' || text.charAt(pos) == '-')) {
                char op = text.charAt(pos++);
                BigDecimal right = parseTerm();
                value = op == '+' ? value.add(right) : value.subtract(right);
            }
            return value;
        }

        BigDecimal parseTerm() {
            BigDecimal value = parseFactor();
            while (pos < text.length() && (text.charAt(pos) == '*' || text.charAt(pos) == '/')) {
                char op = text.charAt(pos++);
                BigDecimal right = parseFactor();
                // DECIMAL64 rounds quotients to 16 significant digits, so 1/3 gives
                // 0.3333333333333333; dividing by 0 throws ArithmeticException.
                value = op == '*' ? value.multiply(right) : value.divide(right, MathContext.DECIMAL64);
            }
            return value;
        }

        BigDecimal parseFactor() {
            char c = text.charAt(pos);
            if (c == '-' || c == '+') {
                pos++;
                BigDecimal value = parseFactor();
                return c == '-' ? value.negate() : value;
            }
            if (c == '(') {
                pos++;
                // For "2*(3+1)" the parenthesis recurses into parseExpression, which yields 4, and
                // the product is then 8.
                BigDecimal value = parseExpression();
                if (text.charAt(pos++) != ')') throw new NumberFormatException("missing )");
                return value;
            }
            int start = pos;
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) pos++;
            return new BigDecimal(text.substring(start, pos));
        }
    }
}
