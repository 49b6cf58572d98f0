package net.minecraft.server.v1_10_R1;

/** Stand-in for the v1_10_R1 server's attribute modifier, known by identity. */
public class AttributeModifier {
}
