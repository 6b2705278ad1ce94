package com.jetbrains.crypto;

// Chooses which bean properties PropertyAccessor shows.
interface FormatOptions {
  boolean accepts(PropertyInfo property);
}
