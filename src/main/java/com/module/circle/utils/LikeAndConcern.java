package com.module.circle.utils;

/**
 * Like and follow actions of the circle lists; the adapters hold one, the calls themselves go
 * through CollectActionModule.
 */
public class LikeAndConcern {
}
