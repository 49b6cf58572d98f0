package net.minecraft.server.v1_9_R2;

/** Stand-in for the v1_9_R2 server's attribute modifier, known by identity. */
public class AttributeModifier {
}
