package com.jetbrains.crypto;

// Pool of reusable objects that ReflectiveCallback takes an object from; its members are reached by id only.
class ObjectPool {
}
