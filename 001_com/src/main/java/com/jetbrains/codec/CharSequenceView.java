package com.jetbrains.codec;

// A read-only CharSequence over another one (Base62Encoder hands out its digits through it).
final class CharSequenceView implements CharSequence {

    private final CharSequence text;

    CharSequenceView(CharSequence text) {
        this.text = text;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return new CharSequenceView(text.subSequence(start, end));
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
