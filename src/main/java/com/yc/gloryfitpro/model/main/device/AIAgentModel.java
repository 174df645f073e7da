package com.yc.gloryfitpro.model.main.device;

/**
 * The agent list screen. The list itself comes straight from the AI service (GptApiUtils), so the
 * model holds nothing of its own.
 */
public interface AIAgentModel {
}
