package com.belbenia.tv;

public final class R {}
