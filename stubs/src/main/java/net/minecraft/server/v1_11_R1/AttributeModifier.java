package net.minecraft.server.v1_11_R1;

/** Stand-in for the v1_11_R1 server's attribute modifier, known by identity. */
public class AttributeModifier {
}
