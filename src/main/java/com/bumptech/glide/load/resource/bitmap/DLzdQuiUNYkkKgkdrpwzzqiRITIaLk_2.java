/*
 * Empty final class that declares no fields, methods or constructors.
 */
package com.bumptech.glide.load.resource.bitmap;

public final class DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2 {}
